package S4;

/** Stand-in for Flutter's EventChannel.StreamHandler. */
public interface StreamHandler {
    void onListen(EventSink events);

    void onCancel();
}

package N1;

/** Stream handler of the app-events channel: holds the sink while listened to. */
public final class ResultCallback implements S4.StreamHandler {
    public S4.EventSink sink;

    @Override
    public void onListen(S4.EventSink events) {
        sink = events;
    }

    @Override
    public void onCancel() {
        sink = null;
    }
}

package bridge;

/** Stand-in for Flutter's EventChannel: a named event stream on the messenger. */
public final class ChannelBinding {
    public final Object messenger;
    public final Object data;
    public final Object link = messaging.ErrorEncoder.INSTANCE;

    public ChannelBinding(messaging.EventChannel messenger, String name) {
        this.messenger = messenger;
        this.data = name;
    }

    public void setStreamHandler(S4.StreamHandler handler) {
        ((messaging.EventChannel) messenger).setMessageHandler((String) data, handler == null ? null : new StreamRequestHandler(this, handler));
    }
}

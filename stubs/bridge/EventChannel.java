package bridge;

import messaging.BinaryMessenger;
import messaging.MethodCodec;

/** Stand-in for Flutter's EventChannel: a named event stream on the messenger. */
public final class EventChannel {
    public final Object messenger;
    public final Object name;
    /**
     * Fixed here; Flutter's EventChannel also accepts a codec, StandardMethodCodec by default.
     */
    public final Object codec = MethodCodec.INSTANCE;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(S4.StreamHandler handler) {
        ((BinaryMessenger) messenger).setMessageHandler((String) name, handler == null ? null : new StreamRequestHandler(this, handler));
    }
}

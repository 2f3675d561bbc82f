package bridge;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import messaging.ErrorEncoder;
import messaging.EventSink;
import messaging.MethodCall;

/**
 * Stand-in for Flutter's EventChannel.IncomingStreamRequestHandler: the Dart side's "listen" starts
 * a new sink (cancelling the one before), "cancel" ends it.
 */
public final class StreamRequestHandler implements messaging.MessageHandler {
    public final Object data = new AtomicReference<EventSink>();
    public final Object link;
    private final S4.StreamHandler handler;

    public StreamRequestHandler(ChannelBinding channel, S4.StreamHandler handler) {
        this.link = channel;
        this.handler = handler;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(ByteBuffer message, J4.g_2 reply) {
        ErrorEncoder codec = ErrorEncoder.INSTANCE;
        MethodCall call = codec.decodeMethodCall(message);
        AtomicReference<EventSink> active = (AtomicReference<EventSink>) data;
        if (call.method.equals("listen")) {
            EventSink sink = new EventSink(this);
            if (active.getAndSet(sink) != null) {
                handler.onCancel();
            }
            handler.onListen(sink);
            reply.a(codec.b(null));
        } else if (call.method.equals("cancel")) {
            if (active.getAndSet(null) != null) {
                handler.onCancel();
                reply.a(codec.b(null));
            } else {
                reply.a(codec.f("error", "No active stream to cancel", null));
            }
        } else {
            reply.a(null);
        }
    }
}

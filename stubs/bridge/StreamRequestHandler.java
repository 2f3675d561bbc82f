package bridge;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import messaging.MethodCodec;
import messaging.EventSink;
import messaging.MethodCall;
import J4.BinaryReply;

/**
 * Stand-in for Flutter's EventChannel.IncomingStreamRequestHandler: the Dart side's "listen" starts
 * a new sink (cancelling the one before), "cancel" ends it.
 */
public final class StreamRequestHandler implements messaging.MessageHandler {
    public final Object activeSink = new AtomicReference<EventSink>();
    public final Object channel;
    private final S4.StreamHandler handler;

    public StreamRequestHandler(EventChannel channel, S4.StreamHandler handler) {
        this.channel = channel;
        this.handler = handler;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(ByteBuffer message, BinaryReply reply) {
        MethodCodec codec = MethodCodec.INSTANCE;
        MethodCall call = codec.decodeMethodCall(message);
        AtomicReference<EventSink> active = (AtomicReference<EventSink>) activeSink;
        if (call.method.equals("listen")) {
            EventSink sink = new EventSink(this);
            if (active.getAndSet(sink) != null) {
                handler.onCancel();
            }
            // The call's arguments are not passed, and an exception propagates instead of becoming
            // an "error" reply as in Flutter.
            handler.onListen(sink);
            reply.reply(codec.encodeSuccessEnvelope(null));
        } else if (call.method.equals("cancel")) {
            if (active.getAndSet(null) != null) {
                handler.onCancel();
                reply.reply(codec.encodeSuccessEnvelope(null));
            } else {
                reply.reply(codec.encodeError("error", "No active stream to cancel", null));
            }
        } else {
            reply.reply(null);
        }
    }
}

package R4;

import java.nio.ByteBuffer;

import app.clipboard2.ChannelHandler;
import S4.MethodChannel;
import J4.BinaryReply;
import messaging.MethodCodec;

/**
 * Stand-in for Flutter's MethodChannel.IncomingMethodCallHandler: decodes each incoming call and
 * hands it to the channel's handler with a result that replies on the messenger.
 */
public final class IncomingMethodCallHandler implements messaging.MessageHandler {
    public final Object channel;
    public final S4.MethodCallHandler handler;

    public IncomingMethodCallHandler(MethodChannel channel, S4.MethodCallHandler handler) {
        this.channel = channel;
        this.handler = handler;
    }

    @Override
    public void onMessage(ByteBuffer message, BinaryReply reply) {
        MethodCodec codec = ((MethodChannel) channel).codec;
        try {
            handler.onMethodCall(codec.decodeMethodCall(message), new ChannelHandler(this, 2, reply));
        } catch (RuntimeException e) {
            reply.reply(codec.encodeError("error", e.getMessage(), null));
        }
    }
}

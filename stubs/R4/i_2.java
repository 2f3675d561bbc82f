package R4;

import java.nio.ByteBuffer;

import app.clipboard2.ChannelHandler;

/**
 * Stand-in for Flutter's MethodChannel.IncomingMethodCallHandler: decodes each incoming call and
 * hands it to the channel's handler with a result that replies on the messenger.
 */
public final class i_2 implements messaging.MessageHandler {
    public final Object k_2;
    public final S4.MethodCallHandler handler;

    public i_2(S4.p_2 channel, S4.MethodCallHandler handler) {
        this.k_2 = channel;
        this.handler = handler;
    }

    @Override
    public void onMessage(ByteBuffer message, J4.g_2 reply) {
        messaging.ErrorEncoder codec = ((S4.p_2) k_2).c;
        try {
            handler.onMethodCall(codec.decodeMethodCall(message), new ChannelHandler(this, 2, reply));
        } catch (RuntimeException e) {
            reply.a(codec.f("error", e.getMessage(), null));
        }
    }
}

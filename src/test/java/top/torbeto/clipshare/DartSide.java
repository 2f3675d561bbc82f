package top.torbeto.clipshare;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import messaging.MethodCodec;
import messaging.MethodCall;

/** Plays the Dart side of one channel: records the calls it gets and answers with a fixed reply. */
public final class DartSide {
    public final List<MethodCall> calls = new CopyOnWriteArrayList<>();
    public volatile Object answer;

    public static DartSide on(String channel) {
        DartSide dart = new DartSide();
        MyApplication.messenger.setDartHandler(channel, (message, reply) -> {
            dart.calls.add(MethodCodec.INSTANCE.decodeMethodCall(message));
            reply.reply(MethodCodec.INSTANCE.encodeSuccessEnvelope(dart.answer));
        });
        return dart;
    }

    /**
     * Sends a method call to the app on channel, waits for its answer (which may come from another
     * thread) and returns the decoded reply envelope (null: not implemented).
     */
    public static Object[] call(String channel, String method, Object arguments) {
        Object[][] result = new Object[1][];
        java.util.concurrent.atomic.AtomicBoolean answered = new java.util.concurrent.atomic.AtomicBoolean();
        MyApplication.messenger.dartSend(channel, MethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, arguments)), reply -> {
            result[0] = reply == null ? null : MethodCodec.INSTANCE.decodeEnvelope(reply);
            answered.set(true);
        });
        Wait.until(answered::get);
        return result[0];
    }
}

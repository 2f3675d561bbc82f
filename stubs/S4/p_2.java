package S4;

import java.nio.ByteBuffer;

/**
 * Stand-in for Flutter's MethodChannel: sends encoded method calls over the in-process messenger
 * and hands the decoded reply envelope to the result.
 */
public class p_2 {
    public final messaging.EventChannel messenger;
    public final String name;
    public final messaging.ErrorEncoder c = messaging.ErrorEncoder.INSTANCE;

    public p_2(messaging.EventChannel messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments, o_2 callback) {
        ByteBuffer call = c.encodeMethodCall(new messaging.MethodCall(method, arguments));
        messenger.send(name, call, callback == null ? null : reply -> {
            if (reply == null) {
                callback.c();
                return;
            }
            Object[] envelope = c.decodeEnvelope(reply);
            if (envelope.length == 1) {
                callback.b(envelope[0]);
            } else {
                callback.a((String) envelope[0], (String) envelope[1], envelope[2]);
            }
        });
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new R4.i_2(this, handler));
    }

    // The same call under the name FloatActionFunction uses.
    public void a(String method, Object arguments, o_2 callback) {
        invokeMethod(method, arguments, callback);
    }
}

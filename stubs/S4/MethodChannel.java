package S4;

import java.nio.ByteBuffer;
import R4.IncomingMethodCallHandler;
import messaging.BinaryMessenger;
import messaging.MethodCodec;

/**
 * Stand-in for Flutter's MethodChannel: sends encoded method calls over the in-process messenger
 * and hands the decoded reply envelope to the result.
 */
public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;
    /**
     * The codec is fixed here, while Flutter's MethodChannel also takes a codec argument and
     * defaults to StandardMethodCodec.
     */
    public final MethodCodec codec = MethodCodec.INSTANCE;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        ByteBuffer call = codec.encodeMethodCall(new messaging.MethodCall(method, arguments));
        messenger.send(name, call, callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            Object[] envelope = codec.decodeEnvelope(reply);
            if (envelope.length == 1) {
                callback.success(envelope[0]);
            } else {
                callback.error((String) envelope[0], (String) envelope[1], envelope[2]);
            }
        });
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new IncomingMethodCallHandler(this, handler));
    }
}

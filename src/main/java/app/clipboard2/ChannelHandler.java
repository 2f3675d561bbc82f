/*
 * Adapts a method-channel Result to four behaviours chosen by kind, and error, success and
 * notImplemented each switch on it. Kind 0 flips a History's top flag back and refreshes the owner
 * unless the call succeeds with TRUE. Kind 1 stores restoration bytes on success and logs on
 * error. Kind 2 encodes the outcome with the codec of the owner's channel and sends it through a
 * BinaryReply. Kind 3 posts each outcome to a Handler, which the wrapping constructor binds to the
 * main looper.
 */
package app.clipboard2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.history.History;

import java.nio.ByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import S4.MethodChannel;
import S4.Result;
import J4.BinaryReply;
import R4.IncomingMethodCallHandler;
import Q1.RestorationChannel;

public final class ChannelHandler implements Result {
    /**
     * kind fixes how owner and target are cast in every callback, so a mismatched pair throws
     * ClassCastException on the first result.
     */
    public final int kind;
    public final Object target;
    public final Object owner;

    public ChannelHandler(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    private final void reset() {
    }

    @Override
    public final void error(String errorCode, String message, Object details) {
        switch (kind) {
            case 0:
                {
                    // Undo the toggled flag since the call failed
                    Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                    ((History) target).top ^= true;
                    ((actions.Refresher) owner).refresh();
                    return;
                }
            case 1:
                {
                    // On error kind 1 only logs, and the owner's stored data stays as it was.
                    Log.e("RestorationChannel", "Error " + errorCode + " while sending restoration data to framework: " + message);
                    return;
                }
            case 2:
                {
                    // The envelope is encoded with the codec of the channel held by the
                    // IncomingMethodCallHandler owner, and the bytes go straight to the pending
                    // BinaryReply.
                    ByteBuffer buffer = ((MethodChannel) ((IncomingMethodCallHandler) owner).channel).codec.encodeError(errorCode, message, details);
                    ((BinaryReply) target).reply(buffer);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                    ((Handler) owner).post(new callbacks.ReplyTask(this, errorCode, message, details, 2));
                    return;
                }
        }
    }

    @Override
    public final void success(Object value) {
        switch (kind) {
            case 0:
                // Only an exact Boolean.TRUE keeps the toggle. False, null or any other value
                // flips top back and refreshes, the same as error.
                if (!Intrinsics.areEqual(value, Boolean.TRUE)) {
                    ((History) target).top ^= true;
                    ((actions.Refresher) owner).refresh();
                }
                return;
            case 1:
                ((RestorationChannel) owner).data = (byte[]) target;
                return;
            case 2:
                {
                    ByteBuffer buffer = ((MethodChannel) ((IncomingMethodCallHandler) owner).channel).codec.encodeSuccessEnvelope(value);
                    ((BinaryReply) target).reply(buffer);
                    return;
                }
            default:
                {
                    ((Handler) owner).post(new app.shizuku.ClipTask(this, 14, value));
                    return;
                }
        }
    }

    @Override
    public final void notImplemented() {
        switch (kind) {
            case 0:
                {
                    ((History) target).top ^= true;
                    ((actions.Refresher) owner).refresh();
                    return;
                }
            case 1:
                // Kind 1 treats an unimplemented method as a no-op.
                break;
            case 2:
                ((BinaryReply) target).reply(null);
                break;
            default:
                {
                    ((Handler) owner).post(new runners.QueuedTask(this, 21));
                    return;
                }
        }
    }

    // Forwards every result to the wrapped handler on the main thread
    public ChannelHandler(ChannelHandler target) {
        kind = 3;
        this.target = target;
        // A new main-looper Handler is made for each wrapper and becomes the owner that the
        // default branches post to.
        owner = new Handler(Looper.getMainLooper());
    }

    public ChannelHandler(History target, actions.Refresher owner) {
        kind = 0;
        this.target = target;
        this.owner = owner;
    }
}

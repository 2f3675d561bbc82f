/*
 * Coroutine body that answers a pending method call with an error. It reads the stored exception's
 * message and passes it to the channel handler's error method under the code "PluginError", with
 * no details. create copies the handler and exception into a fresh instance, and invokeSuspend
 * completes without suspending.
 */
package app.filereader;

import app.clipboard2.ChannelHandler;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PluginErrorReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelHandler callback;
    public final Exception error;

    public PluginErrorReporter(ChannelHandler channelHandler, Exception exc, Continuation continuation) {
        super(2, continuation);
        callback = channelHandler;
        error = exc;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PluginErrorReporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PluginErrorReporter(callback, error, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The message is null for exceptions built without one; it is passed on unchanged.
        String message = error.getMessage();
        callback.error("PluginError", message, null);
        return Unit.INSTANCE;
    }
}

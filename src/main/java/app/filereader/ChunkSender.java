/*
 * Coroutine body that delivers one byte chunk to an event sink: launch calls invoke with a scope
 * and completion, create builds a fresh instance holding the same sink and chunk, and
 * invokeSuspend runs the body once without suspending.
 */
package app.filereader;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import messaging.EventSink;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ChunkSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventSink sink;
    public final byte[] chunk;

    public ChunkSender(EventSink eventSink, byte[] bytes, Continuation continuation) {
        super(2, continuation);
        this.sink = eventSink;
        this.chunk = bytes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChunkSender) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ChunkSender(this.sink, this.chunk, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // This runs on the dispatcher chosen at launch, which may be after the launcher has moved
        // on. The array is sent as is, so callers must pass a copy they no longer write to.
        this.sink.success(this.chunk);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that signals end-of-stream on a file reader's event channel. It sends a null
 * message to the channel's name through its binary messenger, but only if the sink has not ended
 * and is still the one the binding holds as active.
 */
package app.filereader;

import bridge.EventChannel;

import kotlin.jvm.functions.Function2;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import messaging.BinaryMessenger;
import messaging.EventSink;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReadCompleter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventSink sink;

    public ReadCompleter(EventSink eventSink, Continuation continuation) {
        super(2, continuation);
        this.sink = eventSink;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadCompleter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ReadCompleter(this.sink, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // getAndSet runs before the active check, so ended becomes true even when this sink is no
        // longer active. That also stops any later ReadErrorReporter for the same sink from
        // sending.
        EventSink eventSink = this.sink;
        // Only the first end-of-stream is sent, and only while this sink is still the active one
        if (!eventSink.ended.getAndSet(true) && ((AtomicReference) eventSink.binding.activeSink).get() == eventSink) {
            EventChannel channel = (EventChannel) eventSink.binding.channel;
            ((BinaryMessenger) channel.messenger).send((String) channel.name, null);
        }
        return Unit.INSTANCE;
    }
}

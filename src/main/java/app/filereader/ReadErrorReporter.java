/*
 * Coroutine body that forwards a read failure to the listener of a file reader's event channel.
 * The channel's codec encodes the exception message as an error envelope with code
 * "ReadFileError", which is sent on the channel name through the channel's messenger.
 */
package app.filereader;

import bridge.EventChannel;

import kotlin.jvm.functions.Function2;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import messaging.MethodCodec;
import messaging.BinaryMessenger;
import messaging.EventSink;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReadErrorReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventSink sink;
    public final Exception error;

    public ReadErrorReporter(EventSink eventSink, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.sink = eventSink;
        this.error = exc;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadErrorReporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ReadErrorReporter(this.sink, this.error, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The message may be null; encodeError receives it unchanged.
        String message = this.error.getMessage();
        EventSink eventSink = this.sink;
        // Unlike ReadCompleter, this only reads ended without setting it, so an error leaves the
        // sink open. Nothing is sent once end-of-stream has gone out or another sink has become
        // active.
        if (!eventSink.ended.get() && ((AtomicReference) eventSink.binding.activeSink).get() == eventSink) {
            EventChannel channel = (EventChannel) eventSink.binding.channel;
            ((BinaryMessenger) channel.messenger).send((String) channel.name, ((MethodCodec) channel.codec).encodeError("ReadFileError", message, null));
        }
        return Unit.INSTANCE;
    }
}

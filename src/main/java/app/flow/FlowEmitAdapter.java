/*
 * Adapts a value collector to a send scope by forwarding each emitted value to the channel of a
 * SendScopeImpl, returning the suspension marker when send suspends and Unit otherwise.
 */
package app.flow;

import channels.SendScope;
import channels.SendScopeImpl;

import collectors.ValueCollector;

import intrinsics.Suspension;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FlowEmitAdapter implements ValueCollector {
    public final SendScope delegate;

    public FlowEmitAdapter(SendScope delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The delegate must be a SendScopeImpl; any other SendScope fails this cast.
        var channel = ((SendScopeImpl) delegate).channel;
        var emitResult = channel.send(value, continuation);
        if (emitResult == Suspension.getCOROUTINE_SUSPENDED()) {
            return emitResult;
        }
        return Unit.INSTANCE;
    }
}

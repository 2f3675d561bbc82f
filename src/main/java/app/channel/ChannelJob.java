/*
 * Wraps a ChannelCore in a job so that the channel lives and dies with the job. Sending, offering,
 * polling, receiving and iteration are all forwarded to the core. Cancelling the job first cancels
 * the channel with the same cause. Completing the job closes the channel, with no cause on success
 * and the failure cause on failure. The close handler sits in an atomic slot on the core that
 * moves from empty to a handler, or from CLOSED to HANDLER_INVOKED.
 */
package app.channel;

import support.CloseHandler;

import markers.Marker;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import contexts.ExecutionContext;

import jobs.BaseJob;
import jobs.CompletedFailure;
import jobs.FinishingState;
import jobs.JobCancelledException;
import jobs.JobErrors;

import suspension.ContinuationFrame;

public final class ChannelJob extends BaseJob implements Channel, DuplexChannel {
    /**
     * Shared core that holds the elements and the close state; each forwarding method below uses
     * it.
     */
    public final ChannelCore channel;

    public ChannelJob(ExecutionContext coroutineContext, ChannelCore channel) {
        super(coroutineContext, true);
        this.channel = channel;
    }

    @Override
    public final void cancelWith(CancellationException cause) {
        // The channel is cancelled before the job, so receivers see the cause before the job
        // starts cancelling.
        this.channel.closeOrCancel(cause, true);
        cancelJob(cause);
    }

    @Override
    public final void cancel(CancellationException cause) {
        Object state = getState();
        // Does nothing if the job already failed or is already cancelling; a null cause is
        // replaced by a JobCancelledException built from cancellationMessage().
        if (!(state instanceof CompletedFailure) && (!(state instanceof FinishingState) || !((FinishingState) state).isCancelling())) {
            cancelWith(cause == null ? new JobCancelledException(cancellationMessage(), null, this) : cause);
        }
    }

    @Override
    public final Object receive(ContinuationFrame frame) {
        return this.channel.receive(frame);
    }

    @Override
    public final void onFailure(Throwable cause, boolean handled) {
        // closeOrCancel returns false when it does not take the cause; only then, and only if no
        // one handled it, is the failure passed to the context's exception handling.
        if (!this.channel.closeOrCancel(cause, false) && !handled) {
            JobErrors.handleException(this.context, cause);
        }
    }

    @Override
    public final Object poll() {
        return this.channel.poll();
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException if the completion value is not Unit; the channel is
        // then closed normally with a null cause.
        Unit unit = (Unit) obj;
        this.channel.closeOrCancel((Throwable) null, false);
    }

    // Registers the close handler; if the channel is already closed, the handler runs at once.
    public final void setHandler(CloseHandler handler) {
        ChannelCore core = this.channel;
        core.getClass();
        AtomicReferenceFieldUpdater updater = ChannelCore.closeHandlerUpdater;
        // The first CAS succeeds only while the slot is still null; if it fails but the slot reads
        // null again, the outer loop retries the CAS.
        while (!updater.compareAndSet(core, (Object) null, handler)) {
            Object obj = updater.get(core);
            if (obj != null) {
                while (true) {
                    Object current = updater.get(core);
                    Marker closed = ChannelStates.CLOSED;
                    // CLOSED is swapped for HANDLER_INVOKED before the handler runs, so a racing
                    // caller loses the CAS and the handler is called at most once, with the core's
                    // close cause.
                    if (current == closed) {
                        Marker invoked = ChannelStates.HANDLER_INVOKED;
                        do {
                            if (updater.compareAndSet(core, closed, invoked)) {
                                handler.invoke(core.closeCause());
                                return;
                            }
                        } while (updater.get(core) == closed);
                    } else if (current == ChannelStates.HANDLER_INVOKED) {
                        // A second registration always fails: here the slot holds HANDLER_INVOKED,
                        // and in the else branch it holds another handler.
                        throw new IllegalStateException("Another handler was already registered and successfully invoked");
                    } else {
                        throw new IllegalStateException("Another handler is already registered: " + current);
                    }
                }
            }
        }
    }

    @Override
    public final ElementIterator iterator() {
        ChannelCore core = this.channel;
        // getClass() forces a NullPointerException at once if no core was given.
        core.getClass();
        return new ElementIterator(core);
    }

    @Override
    public final Object offerValue(Object obj) {
        return this.channel.offerValue(obj);
    }

    @Override
    public final Object sendValue(Object obj, Continuation continuation) {
        return this.channel.sendValue(obj, continuation);
    }
}

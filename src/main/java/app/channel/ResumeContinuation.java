/*
 * Continuation frame that lets ChannelOps.await resume after suspending, holding the resumed
 * result and the label state.
 */
package app.channel;

import functions.Block;

import kotlin.coroutines.Continuation;

import suspension.ContinuationBase;

public final class ResumeContinuation extends ContinuationBase {
    public Block target;
    public Object result;
    public int label;

    public ResumeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeStep(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits; await is then re-entered with this
        // frame and null for the other arguments.
        this.label |= Integer.MIN_VALUE;
        return ChannelOps.await(null, null, this);
    }
}

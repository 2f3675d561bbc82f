/*
 * A two-argument function object whose body is chosen by classId, with each branch casting its
 * arguments and the captured state to the types that branch expects, so a classId must be paired
 * with the matching state type when constructed. The branches cover a context fold that checks
 * flow emissions come from the expected job, snapshot-apply observers that forward changed sets to
 * a recomposer, a channel or a lock-free pending queue, a modifier fold that expands factory
 * modifiers, several composable render calls, a deferred draw step and a scroll launch.
 */
package app.flow;

import channels.ChangeChannel;

import collections.ListBuilders;
import collections.ListOps;

import context.ContextElement;
import context.ContextKey;

import drawing.DrawBlock;

import functions.BinaryFunction;
import functions.TernaryFunction;

import gestures.ScrollByBlock;
import gestures.ScrollNode;

import graphics.DrawCanvas;
import graphics.DrawPaint;

import hashing.FlatHashSet;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import jobs.Awaiter;
import jobs.JobNode;
import jobs.Jobs;
import jobs.Launcher;

import kotlin.Result;
import kotlin.Unit;

import lambdas.LambdaBase;
import lambdas.TypeChecks;

import layers.LayerHandle;

import modifiers.FactoryModifier;
import modifiers.ModifierChain;
import modifiers.ModifierElement;
import modifiers.ModifierExpander;
import modifiers.ModifierRoot;

import nodes.DrawingNode;
import nodes.NodeCallbacks;
import nodes.NodeOwners;
import nodes.ReadObserver;

import observed.ObservedSet;

import platform.PlatformContent;
import platform.PlatformOwner;
import platform.ViewContent;

import runtime.ComposeContext;
import runtime.RecomposeDriver;
import runtime.RunState;
import runtime.RuntimeHelpers;

import scopes.ScopeJob;

import snapshots.ApplyObserver;
import snapshots.SnapshotHandle;
import snapshots.TrackedState;

import tasks.DeferredTask;

import widgets.ContentSlot;

import wrappers.SetWrappers;

public final class DispatchLambda extends LambdaBase implements BinaryFunction {
    /**
     * Selects the branch in invoke; values 0 to 8 have their own cases and any other value falls
     * through to the default ViewContent render.
     */
    public final int classId;
    /**
     * Captured object, cast per branch to CheckedCollector, RecomposeDriver, ChangeChannel,
     * ApplyObserver, ComposeContext, ContentSlot, DrawingNode, ScrollNode, PlatformContent or
     * ViewContent.
     */
    public final Object state;

    /**
     * The first int argument is ignored; both constructors declare arity 2 and set the same two
     * fields.
     */
    public DispatchLambda(int unused, int classId, Object state) {
        super(2);
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object drainQueue, Object item) {
        // classId selects which lambda body this instance runs
        switch (classId) {
            // Fold step over a coroutine context: drainQueue is the running count and item the
            // next element, each checked against the collector's own context entry under the same
            // key; a mismatch returns Integer.MIN_VALUE instead of a count.
            case 0: {
                int count = ((Number) drainQueue).intValue();
                ContextElement element = (ContextElement) item;
                ContextKey rootKey = element.getKey();
                ContextElement entry = ((CheckedCollector) this.state).collectContext.get(rootKey);
                // Job elements are compared by ancestry rather than identity, so an emission from
                // a scope job nested under the collector's job is accepted.
                if (rootKey == Jobs.KEY) {
                    JobNode expectedJob = (JobNode) entry;
                    JobNode job = (JobNode) element;
                    // skip enclosing scope jobs until the expected job or another job is reached
                    while (job != null) {
                        if (job == expectedJob || !(job instanceof ScopeJob)) {
                            break;
                        }
                        job = job.getParent();
                    }
                    // Stopping on null or on a non-scope job other than expectedJob means the
                    // emission did not come from the collecting coroutine.
                    if (job != expectedJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + job + ", expected child of " + expectedJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // The job entry adds to the count only when the collector's context held a job
                    // of its own.
                    if (expectedJob != null) {
                        return count + 1;
                    }
                    return count;
                }

                // Non-job elements must be the very same instance as the collector's entry for
                // that key.
                if (element != entry) {
                    return Integer.MIN_VALUE;
                }

                return count + 1;
            }
            // Apply observer for the recomposer: while holding its lock and only if runState is at
            // least Idle, changed objects are copied into changes and a waiting awaiter is taken
            // for resuming.
            case 1: {
                Set waitingTargetTokens = (Set) drainQueue;
                SnapshotHandle outputChannel = (SnapshotHandle) item;
                RecomposeDriver composerImpl = (RecomposeDriver) this.state;

                Object awaiter = null;
                Object collection = composerImpl.lock;
                synchronized (collection) {
                    // Below Idle the incoming set is dropped and no awaiter is taken.
                    if (((RunState) composerImpl.runState.getValue()).compareTo(RunState.Idle) >= 0) {
                        FlatHashSet changes = composerImpl.changes;
                        if (waitingTargetTokens instanceof ObservedSet) {
                            FlatHashSet backing = ((ObservedSet) waitingTargetTokens).backing;
                            Object[] subset = backing.elements;
                            long[] groupCount = backing.metadata;
                            // The last metadata word is at length - 2; when that is negative there
                            // are no words to scan and the set is treated as empty.
                            int phaseLastIndex = groupCount.length - 2;
                            if (phaseLastIndex >= 0) {
                                int phasePackedCount = 0;
                                // each metadata word covers eight slots; a clear high bit marks an occupied slot
                                while (true) {
                                    long phase = groupCount[phasePackedCount];
                                    if ((~phase << 7 & phase & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Evaluates to 8 for every word before the last and 7 for
                                        // the last; for example with phaseLastIndex 3, words 0 to
                                        // 2 scan eight slots, word 3 scans seven, and the
                                        // slotIndex check then ends the loop.
                                        int slotIndex = 8 - (~(phasePackedCount - phaseLastIndex) >>> 31);
                                        for (int slotOffset = 0; slotOffset < slotIndex; slotOffset++) {
                                            // A low byte below 128 marks a filled slot; shifting
                                            // by 8 afterwards brings the next slot's byte into the
                                            // low position.
                                            if ((phase & 0xffL) < 128L) {
                                                // The element index is the word index times eight
                                                // plus the slot offset, e.g. word 2, offset 5 gives
                                                // 21.
                                                Object candidate = subset[(phasePackedCount << 3) + slotOffset];
                                                // A TrackedState is added only when flag 1 is set;
                                                // any other object is added without a check.
                                                if (!(candidate instanceof TrackedState) || ((TrackedState) candidate).hasFlag(1)) {
                                                    changes.add(candidate);
                                                }
                                            }
                                            phase >>= 8;
                                        }
                                        if (slotIndex != 8) {
                                            break;
                                        }
                                    }
                                    if (phasePackedCount == phaseLastIndex) {
                                        break;
                                    }
                                    phasePackedCount++;
                                }
                            }
                        } else {
                            // Same flag-1 filter as the hashed scan, for sets that are not an
                            // ObservedSet.
                            for (Object candidate : waitingTargetTokens) {
                                if (candidate instanceof TrackedState && !((TrackedState) candidate).hasFlag(1)) {
                                    continue;
                                }
                                changes.add(candidate);
                            }
                        }
                        // The awaiter is fetched inside the lock but resumed only after the lock
                        // is released.
                        awaiter = composerImpl.takeAwaiter();
                    }
                }

                // Resuming with a successful Unit result wakes whatever was waiting for changes.
                if (awaiter != null) {
                    Object result = Result.constructor_impl(Unit.INSTANCE);
                    ((Awaiter) awaiter).resumeWith(result);
                }
                return Unit.INSTANCE;
            }
            // Apply observer that offers the whole set to the channel at most once, as soon as any
            // element qualifies, meaning a non-TrackedState object or a TrackedState with flag 4
            // set; a set with no qualifying element sends nothing.
            case 2: {
                Set flushCandidates = (Set) drainQueue;
                SnapshotHandle childLane = (SnapshotHandle) item;
                if (flushCandidates instanceof ObservedSet) {
                    FlatHashSet backing = ((ObservedSet) flushCandidates).backing;
                    Object[] subset = backing.elements;
                    long[] groupCount = backing.metadata;
                    int phaseLastIndex = groupCount.length - 2;
                    if (phaseLastIndex >= 0) {
                        int phasePackedCount = 0;
                        // each metadata word covers eight slots; a clear high bit marks an occupied slot
                        while (true) {
                            long phase = groupCount[phasePackedCount];
                            if ((~phase << 7 & phase & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotIndex = 8 - (~(phasePackedCount - phaseLastIndex) >>> 31);
                                for (int slotOffset = 0; slotOffset < slotIndex; slotOffset++) {
                                    if ((phase & 0xffL) < 128L) {
                                        Object candidate = subset[(phasePackedCount << 3) + slotOffset];
                                        // The first qualifying element ends the scan, and it is
                                        // the set itself that is offered, not the element.
                                        if (!(candidate instanceof TrackedState) || ((TrackedState) candidate).hasFlag(4)) {
                                            ((ChangeChannel) this.state).offer(flushCandidates);
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    phase >>= 8;
                                }
                                if (slotIndex != 8) {
                                    break;
                                }
                            }
                            if (phasePackedCount == phaseLastIndex) {
                                break;
                            }
                            phasePackedCount++;
                        }
                    }
                    return Unit.INSTANCE;
                }
                Iterable iterable = (Iterable) flushCandidates;
                // An empty collection returns before an iterator is created.
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    return Unit.INSTANCE;
                }
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (candidate instanceof TrackedState && !((TrackedState) candidate).hasFlag(4)) {
                        continue;
                    }
                    ((ChangeChannel) this.state).offer(flushCandidates);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            // Merges the new set into pendingChanges lock-free. Null becomes the set itself, a Set
            // becomes a two-element list, and a List gets the set appended.
            case 3: {
                Set dispatchVisited = (Set) drainQueue;
                SnapshotHandle dispatchStack = (SnapshotHandle) item;
                // The outer loop recomputes the merged value whenever pendingChanges changed
                // between the read and the compare-and-set.
                while (true) {
                    ApplyObserver invalidationStack = (ApplyObserver) this.state;
                    AtomicReference dispatchDepth = invalidationStack.pendingChanges;

                    Object current = dispatchDepth.get();
                    Collection mustChange;
                    if (current == null) {
                        mustChange = (Collection) dispatchVisited;
                    } else if (current instanceof Set) {
                        mustChange = ListBuilders.listOf(new Set[]{(Set) current, dispatchVisited});
                    } else {
                        // Only null, a Set or a List are valid stored values; anything else goes
                        // to failWith.
                        if (!(current instanceof List)) {
                            RuntimeHelpers.failWith("Unexpected notification");
                            throw null;
                        }
                        Collection collection = (Collection) current;
                        mustChange = ListOps.concat(collection, SetWrappers.wrap(dispatchVisited));
                    }
                    // The compare-and-set is retried while the reference still holds current; once
                    // another thread replaces it, control returns to the outer loop to merge
                    // against the new value.
                    do {
                        if (dispatchDepth.compareAndSet(current, mustChange)) {
                            // A drain task is posted only when tryClaimDrain returns true;
                            // otherwise the merged changes just stay in pendingChanges.
                            if (ApplyObserver.tryClaimDrain(invalidationStack)) {
                                DeferredTask drainTask = new DeferredTask(invalidationStack, 11);
                                invalidationStack.dispatcher.post(drainTask);
                            }
                            return Unit.INSTANCE;
                        }
                    } while (dispatchDepth.get() == current);
                }
            }
            // Fold step over a modifier chain: drainQueue is the accumulated chain and item the
            // next element, and a FactoryModifier is swapped for the modifier its factory builds,
            // expanded against the context, before being joined with then.
            case 4: {
                ModifierChain linkedModifier = (ModifierChain) drainQueue;
                ModifierChain other = (ModifierElement) item;
                if (other instanceof FactoryModifier) {
                    LambdaBase markerFactory = ((FactoryModifier) other).factory;
                    // The factory must accept three arguments, here the root modifier, the context
                    // and a changed mask of 0.
                    TypeChecks.checkArity(3, markerFactory);
                    ModifierRoot root = ModifierRoot.INSTANCE;
                    Integer changed = 0;
                    ComposeContext context = (ComposeContext) this.state;
                    Object layeredModifier = ((TernaryFunction) markerFactory).invoke(root, context, changed);
                    other = ModifierExpander.expand(context, (ModifierChain) layeredModifier);
                }
                return linkedModifier.then(other);
            }
            // Render lambda for a ContentSlot; the incoming changed value is read but not used,
            // and render gets flags merged from 1.
            case 5: {
                ComposeContext context = (ComposeContext) drainQueue;
                ((Number) item).intValue();
                int flags = RuntimeHelpers.mergeChangedFlags(1);
                ((ContentSlot) this.state).render(flags, context);
                return Unit.INSTANCE;
            }
            case 6: {
                DrawCanvas canvas = (DrawCanvas) drainQueue;
                LayerHandle dispatcherLease = (LayerHandle) item;
                DrawingNode node = (DrawingNode) this.state;
                // When the layout node is attached, drawing runs through the owner's snapshot
                // observer with ON_DRAW_CHANGED as the callback and the deferred flag is cleared;
                // otherwise only drawDeferred is set and nothing is drawn.
                if (node.layoutNode.isAttached()) {
                    ReadObserver observer = ((PlatformOwner) NodeOwners.requireOwner(node.layoutNode)).getSnapshotObserver();
                    DrawPaint paint = DrawingNode.SHARED_PAINT;
                    observer.observeReads(node, NodeCallbacks.ON_DRAW_CHANGED, new DrawBlock(node, canvas, dispatcherLease, 4));
                    node.drawDeferred = false;
                } else {
                    node.drawDeferred = true;
                }
                return Unit.INSTANCE;
            }
            // Scroll callback taking two float arguments; it launches a ScrollByBlock in the
            // node's coroutine scope and returns TRUE without waiting for the launched block.
            case 7: {
                float dispatchRoots = ((Number) drainQueue).floatValue();
                float activeDispatches = ((Number) item).floatValue();
                ScrollNode dispatcherState = (ScrollNode) this.state;
                Launcher.launch(dispatcherState.coroutineScope(), null, new ScrollByBlock(dispatcherState, dispatchRoots, activeDispatches, null), 3);
                return Boolean.TRUE;
            }
            case 8: {
                ComposeContext context = (ComposeContext) drainQueue;
                // Skips when the low two bits of the changed mask equal 2 (e.g. 6 & 3 == 2) and
                // the context allows skipping; otherwise PlatformContent renders with flags 0.
                if ((((Number) item).intValue() & 3) == 2 && context.canSkip()) {
                    context.skipRest();
                } else {
                    ((PlatformContent) this.state).render(0, context);
                }
                return Unit.INSTANCE;
            }
            // Any other classId renders ViewContent with flags merged from 1, the same way case 5
            // renders a ContentSlot.
            default: {
                ComposeContext context = (ComposeContext) drainQueue;
                ((Number) item).intValue();
                int flags = RuntimeHelpers.mergeChangedFlags(1);
                ((ViewContent) this.state).render(flags, context);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Constructor without the ignored int, taking state first.
     */
    public DispatchLambda(Object state, int classId) {
        super(2);
        this.classId = classId;
        this.state = state;
    }
}

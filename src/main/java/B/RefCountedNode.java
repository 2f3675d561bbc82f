/*
 * Reference-counts a node and keeps the registry's list in step with the count. The first acquire
 * adds the node to registry.i, acquires whatever childRef holds and stores it in parentRef. The
 * last release removes the node and releases parentRef in turn, so the whole chain is acquired and
 * released together.
 */
package B;

import L.f0_2;
import L.h0_2;

public final class RefCountedNode {
    public final h0_2 childRef;
    public final Object key;
    public final f0_2 count;
    public final B_2 registry;
    public final f0_2 refCounter;
    public final h0_2 parentRef;

    public RefCountedNode(Object obj, B_2 registry) {
        this.key = obj;
        this.registry = registry;
        this.count = L.d_2.C(-1);
        this.refCounter = L.d_2.C(0);
        L.W_2 policy = L.W_2.n;
        this.parentRef = L.d_2.D(null, policy);
        this.childRef = L.d_2.D(null, policy);
    }

    public final RefCountedNode acquire() {
        f0_2 counter = this.refCounter;
        // Only the step from 0 to 1 registers the node and acquires the chain; further acquires
        // just count up. For example, two acquires leave the counter at 2 with one list entry.
        if (counter.g() == 0) {
            this.registry.i.add(this);
            RefCountedNode value = (RefCountedNode) this.childRef.getValue();
            RefCountedNode acquired = value != null ? value.acquire() : null;
            h0_2 parent = this.parentRef;
            parent.setValue(acquired);
        }
        counter.h(counter.g() + 1);
        return this;
    }

    public final void release() {
        f0_2 counter = this.refCounter;
        // Releasing at a count of zero throws, so each release must match an earlier acquire.
        if (counter.g() <= 0) {
            throw new IllegalStateException("Release should only be called once");
        }
        counter.h(counter.g() - 1);
        if (counter.g() == 0) {
            this.registry.i.remove(this);
            h0_2 parent = this.parentRef;
            RefCountedNode value = (RefCountedNode) parent.getValue();
            if (value != null) {
                value.release();
            }
            // parentRef is cleared after it is released, so the next first acquire reads childRef
            // again.
            parent.setValue(null);
        }
    }
}

/*
 * Writes a list's scrolling properties into a C0.i_2 config when j is called: a flag, an index
 * lookup, a scroll axis range for the node's orientation, an optional scroll-to-index action and a
 * range action. initializeScrollAxis builds the range from ScrollRangeFunction kinds 1 and 2. It
 * creates the scroll-to-index function only when reverseLayout is true, and it must run before j,
 * as the constructor ensures.
 */
package B;

import w0.k0_2;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollableNode extends X.k implements k0_2 {
    /**
     * Created once per node; kind 0 maps an item to its index.
     */
    public final ScrollToIndexFunction indexOfAction = new ScrollToIndexFunction(this, 0);
    public C0.g_2 scrollAxisRange;
    public ScrollToIndexFunction scrollToIndexFunction;
    public w5.c_2 content;
    public A.d_2 state;
    public x.K_2 orientation;
    public boolean reverseLayout;

    public ScrollableNode(w5.c_2 content, A.d_2 state, x.K_2 orientation, boolean reverseLayout) {
        this.content = content;
        this.state = state;
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
        initializeScrollAxis();
    }

    @Override
    public final boolean c0() {
        return false;
    }

    @Override
    public final void j(C0.i_2 config) {
        w5.d_2[] properties = C0.r.a;
        C0.p_2.l.a(config, Boolean.TRUE);
        config.e(C0.p_2.B, indexOfAction);
        // Vertical nodes write the range under C0.p_2.p and all other orientations under C0.p_2.o.
        // Both paths throw if scrollAxisRange was never set.
        if (this.orientation == x.K_2.Vertical) {
            C0.g_2 range = this.scrollAxisRange;
            if (range == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scrollAxisRange");
                throw null;
            }
            C0.p_2.p.a(config, range);
        } else {
            C0.g_2 range = this.scrollAxisRange;
            if (range == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scrollAxisRange");
                throw null;
            }
            C0.p_2.o.a(config, range);
        }
        ScrollToIndexFunction scrollToIndexFunction = this.scrollToIndexFunction;
        // The scroll action is added only when initializeScrollAxis created it, that is, when
        // reverseLayout was true at that time.
        if (scrollToIndexFunction != null) {
            config.e(C0.h_2.f, new C0.a_2(null, scrollToIndexFunction));
        }
        // The A.A_2 wrapper receives ScrollRangeFunction kind 0, the value based on the viewport
        // size.
        config.e(C0.h_2.z, new C0.a_2(null, new A.A_2(new ScrollRangeFunction(this, 0), 7)));
        this.state.getClass();
        C0.p_2.f.a(config, new C0.b_2(-1, 1));
    }

    /**
     * Both fields reflect reverseLayout at the moment this runs; changing reverseLayout later has
     * no effect until this method runs again.
     */
    public final void initializeScrollAxis() {
        this.scrollAxisRange = new C0.g_2(new ScrollRangeFunction(this, 1), new ScrollRangeFunction(this, 2));
        ScrollToIndexFunction scrollToIndexFunction = this.reverseLayout ? new ScrollToIndexFunction(this, 1) : null;
        this.scrollToIndexFunction = scrollToIndexFunction;
    }
}

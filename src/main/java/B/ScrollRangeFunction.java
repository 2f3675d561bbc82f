/*
 * Supplies float values for a ScrollableNode, chosen by kind. Kind 0 gives a size along the
 * layout's axis minus a span taken from d().o and d().k. Kinds 1 and 2 derive a position from two
 * int holders as j * 500 + k, and kind 2 adds 100 when c() is true.
 */
package B;

import L.f0_2;
import kotlin.jvm.functions.Function0;

public final class ScrollRangeFunction extends p5.j implements Function0 {
    public final int kind;
    public final ScrollableNode owner;

    public ScrollRangeFunction(ScrollableNode scrollableNode, int i) {
        super(0);
        this.kind = i;
        this.owner = scrollableNode;
    }

    @Override // Function0
    public final Object invoke() {
        int size;
        switch (this.kind) {
            case 0:
                ScrollableNode scrollableNode = this.owner;
                A.D_2 layoutState = scrollableNode.state.a;
                // For Vertical the low 32 bits of the packed width and height value are taken; for
                // any other orientation the high 32 bits are taken.
                if (layoutState.d().n == x.K_2.Vertical) {
                    u0.z_2 viewport = layoutState.d().q;
                    size = (int) (r5.a_2.a(viewport.getWidth(), viewport.getHeight()) & 4294967295L);
                } else {
                    u0.z_2 viewport = layoutState.d().q;
                    size = (int) (r5.a_2.a(viewport.getWidth(), viewport.getHeight()) >> 32);
                }
                A.D_2 measuredState = scrollableNode.state.a;
                // The result is size - (o - k). For example, size 1000, o 300 and k 50 give 1000 -
                // 250 = 750.
                return Float.valueOf((float) (size - (-measuredState.d().k + measuredState.d().o)));
            case 1:
                A.D_2 itemState = this.owner.state.a;
                // For example, j of 3 and k of 20 give 3 * 500 + 20 = 1520.
                return Float.valueOf((float) ((((f0_2) itemState.d.j).g() * 500) + ((f0_2) itemState.d.k).g()));
            default:
                A.D_2 offsetState = this.owner.state.a;
                float position = (float) ((((f0_2) offsetState.d.j).g() * 500) + ((f0_2) offsetState.d.k).g());
                return Float.valueOf(offsetState.c() ? position + 100.0f : position);
        }
    }
}

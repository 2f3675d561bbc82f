/*
 * One-argument function over a ScrollableNode's items, chosen by kind. Kind 0 returns the first
 * index whose d(i) equals the argument, or -1 when none does. Any other kind checks the index and
 * starts a scroll to it by passing an I_2 to z5.y_2.o with the node's b0(), then returns true.
 */
package B;

import kotlin.jvm.functions.Function1;

public final class ScrollToIndexFunction extends p5.j implements Function1 {
    public final int kind;
    public final ScrollableNode owner;

    public ScrollToIndexFunction(ScrollableNode scrollableNode, int i) {
        super(1);
        this.kind = i;
        this.owner = scrollableNode;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                A.k items = (A.k) this.owner.content.a();
                int count = items.c();
                // Linear scan over all c() items, stopping at the first match; an empty list
                // returns -1 at once.
                for (int i = 0; i < count; i++) {
                    if (items.d(i).equals(obj)) {
                        return Integer.valueOf(i);
                    }
                }
                return -1;
            default:
                int index = ((Number) obj).intValue();
                ScrollableNode scrollableNode = this.owner;
                A.k scrollItems = (A.k) scrollableNode.content.a();
                // Any index outside 0 to c() - 1 throws IllegalArgumentException. For example,
                // index 5 with 5 items fails with the bounds shown as [0, 5).
                if (index >= 0 && index < scrollItems.c()) {
                    z5.y_2.o(scrollableNode.b0(), null, new I_2(scrollableNode, index, null), 3);
                    return Boolean.TRUE;
                }
                StringBuilder message = V0.a_2.q("Can't scroll to index ", index, ", it is out of bounds [0, ");
                message.append(scrollItems.c());
                message.append(')');
                throw new IllegalArgumentException(message.toString().toString());
        }
    }
}

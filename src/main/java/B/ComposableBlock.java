/*
 * Holds the arguments of one composable call so it can be replayed later as a two-argument
 * function taking a composer and an int. kind picks the target: 0 calls SaveableMapHolder.b, 1
 * calls content.e with the value and a Comparable, and any other kind calls U.h_2.b. The stored
 * flags are run through L.d_2.M before each replayed call.
 */
package B;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBlock extends p5.j implements Function2 {
    public final int kind;
    public final T.a_2 content;
    public final int flags;
    public final Object owner;
    public final Object value;

    /**
     * Used for kind 0 and the default branch: owner is the holder whose b method is replayed,
     * value is the key, and i is the original changed flags.
     */
    public ComposableBlock(U.c_2 holder, Object obj, T.a_2 content, int i, int i3) {
        super(2);
        this.kind = i3;
        this.owner = holder;
        this.value = obj;
        this.content = content;
        this.flags = i;
    }

    /**
     * Always kind 1: owner holds the Comparable that becomes content.e's second argument.
     */
    public ComposableBlock(T.a_2 content, Object obj, Comparable comparable, int i) {
        super(2);
        this.kind = 1;
        this.content = content;
        this.value = obj;
        this.owner = comparable;
        this.flags = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                L.p_2 mapComposer = (L.p_2) obj;
                // Kind 0 and the default branch set bit 1 before calling M, while kind 1 ORs 1
                // into M's result. For example, flags 4 give M(5) here.
                int mapChanged = L.d_2.M(this.flags | 1);
                T.a_2 mapContent = this.content;
                Object mapKey = this.value;
                ((SaveableMapHolder) this.owner).b(mapKey, mapContent, mapComposer, mapChanged);
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                this.content.e(this.value, (Comparable) this.owner, (L.p_2) obj, L.d_2.M(this.flags) | 1);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                L.p_2 composer = (L.p_2) obj;
                int changed = L.d_2.M(this.flags | 1);
                T.a_2 block = this.content;
                Object key = this.value;
                ((U.h_2) this.owner).b(key, block, composer, changed);
                return Unit.INSTANCE;
        }
    }
}

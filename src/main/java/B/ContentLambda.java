/*
 * Wraps a content block as a composable function of a composer and an int. Kind 0, from the
 * two-argument constructor, forwards the content to a.a_2.d with the fixed flags M(7). Kind 1
 * emits one layout node: it applies a measure policy from z.m_2, the composer's local map,
 * compositeKey and a materialized modifier to the node, then runs the content inside it.
 */
package B;

import L.l0_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class ContentLambda extends p5.j implements Function2 {
    public final int kind;
    public final T.a_2 content;

    public ContentLambda(T.a_2 content) {
        super(2);
        this.kind = 1;
        this.content = content;
    }

    public ContentLambda(T.a_2 content, int i) {
        super(2);
        this.kind = 0;
        this.content = content;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                L.p_2 composer = (L.p_2) obj;
                ((Number) obj2).intValue();
                a.a_2.d(this.content, composer, L.d_2.M(7));
                return Unit.INSTANCE;
            default:
                L.p_2 boxComposer = (L.p_2) obj;
                // The body is skipped through L only when the low two bits of the int equal 2 and
                // x() reports true. For example, an int of 6 gives 6 & 3 = 2.
                if ((((Number) obj2).intValue() & 3) == 2 && boxComposer.x()) {
                    boxComposer.L();
                } else {
                    X.i_2 modifier = X.i_2.a;
                    z.a_2 alignment = z.f_2.a;
                    z.o_2 measurePolicy = z.m_2.a(boxComposer);
                    int compositeKey = boxComposer.P;
                    l0_2 localMap = boxComposer.m();
                    X.l_2 materialized = X.m_2.b(boxComposer, modifier);
                    w0.g_2.g.getClass();
                    w0.k constructor = w0.f_2.b;
                    // Starts the node. When O is set, the constructor is passed to l; otherwise c0
                    // is called. The J setters below must come after this start.
                    boxComposer.T();
                    if (boxComposer.O) {
                        boxComposer.l(constructor);
                    } else {
                        boxComposer.c0();
                    }
                    L.d_2.J(boxComposer, measurePolicy, w0.f_2.e);
                    L.d_2.J(boxComposer, localMap, w0.f_2.d);
                    w0.e_2 setCompositeKey = w0.f_2.f;
                    // compositeKey is stored with Z and applied only when O is set or G returns a
                    // different value, so an unchanged key is not applied again.
                    if (boxComposer.O || !Intrinsics.areEqual(boxComposer.G(), compositeKey)) {
                        boxComposer.Z(compositeKey);
                        boxComposer.b(compositeKey, setCompositeKey);
                    }
                    L.d_2.J(boxComposer, materialized, w0.f_2.c);
                    this.content.f(z.p_2.a, boxComposer, 6);
                    // Ends the node started above, after the content has been emitted into it.
                    boxComposer.p(true);
                }
                return Unit.INSTANCE;
        }
    }
}

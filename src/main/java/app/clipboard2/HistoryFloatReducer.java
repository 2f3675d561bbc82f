/*
 * Two-argument callbacks selected by kind. Kind 0 passes the composer to a.a_2.b, kind 1 joins
 * elements into a comma-separated string, and kind 2 merges one f5.e_2 element into an f5.g_2
 * accumulator.
 */
package app.clipboard2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class HistoryFloatReducer implements Function2 {
    public final int kind;

    public HistoryFloatReducer(int kind) {
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                L.p_2 composer = (L.p_2) obj;
                a.a_2.b(L.d_2.M(1), composer);
                return Unit.INSTANCE;
            case 1:
                String acc = (String) obj;
                f5.e_2 element = (f5.e_2) obj2;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Example: acc "" with element x gives "x"; then acc "x" with element y gives "x,
                // y".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            default:
                f5.g_2 accContext = (f5.g_2) obj;
                f5.e_2 contextElement = (f5.e_2) obj2;
                Intrinsics.checkNotNullParameter(accContext, "acc");
                Intrinsics.checkNotNullParameter(contextElement, "element");
                // Any existing entry with the same key is removed first, so the new element
                // replaces it rather than appearing twice.
                f5.g_2 rest = accContext.f(contextElement.getKey());
                f5.h_2 empty = f5.h_2.i;
                if (rest == empty) {
                    return contextElement;
                }
                f5.c_2 interceptorKey = f5.c_2.i;
                // When the f5.c_2.i entry is present, it is pulled out and always placed
                // outermost, ahead of the new element and the remainder.
                f5.d_2 interceptor = (f5.d_2) rest.q(interceptorKey);
                if (interceptor == null) {
                    return new f5.b_2(contextElement, rest);
                }
                f5.g_2 remaining = rest.f(interceptorKey);
                return remaining == empty ? new f5.b_2(interceptor, contextElement) : new f5.b_2(interceptor, new f5.b_2(contextElement, remaining));
        }
    }

    public HistoryFloatReducer(int kind, byte unused) {
        this.kind = kind;
    }
}

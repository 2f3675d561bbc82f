/*
 * One-argument function with two behaviours, chosen by kind. Kind 0 asks the parent's c whether a
 * value is accepted, answering true when there is no parent. Any other kind builds a
 * SaveableMapHolder from the parent and the given map.
 */
package B;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class MapWrapperFunction extends p5.j implements Function1 {
    public final int kind;
    public final U.j wrapper;

    public MapWrapperFunction(U.j parent, int i) {
        super(1);
        this.kind = i;
        this.wrapper = parent;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                U.j parent = this.wrapper;
                return Boolean.valueOf(parent != null ? parent.c(obj) : true);
            default:
                return new SaveableMapHolder(this.wrapper, (Map) obj);
        }
    }
}

/*
 * Stateless singleton that takes a composer and an int. It calls composer.L() when the int's low
 * two bits are 2 and composer.x() holds, and otherwise calls a.a_2.b(0, composer).
 */
package app.clipboard2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatContentComposable implements Function2 {
    public static final FloatContentComposable INSTANCE = new FloatContentComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L.p_2 composer = (L.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            a.a_2.b(0, composer);
        }
        return Unit.INSTANCE;
    }
}

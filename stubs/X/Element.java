package X;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A modifier element of the stand-in composer: its name and values. */
public final class Element implements l_2 {
    public final String name;
    public final Object[] values;

    public Element(String name, Object... values) {
        this.name = name;
        this.values = values;
    }

    @Override
    public String toString() {
        return name + Arrays.toString(Arrays.stream(values)
                .map(v -> v instanceof Function1 || v instanceof Function0 ? v.getClass().getSimpleName() : v).toArray());
    }
}

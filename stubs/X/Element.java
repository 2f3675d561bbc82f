package X;

import java.util.Arrays;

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
                .map(v -> v instanceof o5.c_2 || v instanceof o5.a_2 ? v.getClass().getSimpleName() : v).toArray());
    }
}

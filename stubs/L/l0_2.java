package L;

import java.util.Map;

/** Stand-in for Compose's composition locals map: the values provided to a composition. */
public final class l0_2 {
    public final Map<P0_2, Object> values;

    public l0_2(Map<P0_2, Object> values) {
        this.values = values;
    }
}

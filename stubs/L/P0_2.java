package L;

/** Stand-in for Compose's CompositionLocal: a key with a default value. */
public final class P0_2 {
    public final String name;
    public final Object defaultValue;

    public P0_2(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}

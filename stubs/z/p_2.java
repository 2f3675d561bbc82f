package z;

/** Stand-in for Compose's ColumnScope. */
public final class p_2 {
    public static final p_2 INSTANCE = new p_2();
}

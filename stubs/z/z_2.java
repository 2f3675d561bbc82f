package z;

/** Stand-in for Compose's RowScope.weight(1f). */
public final class z_2 {
    public static X.l_2 a() {
        return new X.Element("weight", 1f);
    }
}

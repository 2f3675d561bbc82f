package z;

/** Stand-in for Compose's rowMeasurePolicy. */
public final class x_2 {
    public static y_2 a(L.p_2 composer) {
        return new y_2();
    }
}

package z;

/** Stand-in for Compose's columnMeasurePolicy. */
public final class m_2 {
    public static o_2 a(L.p_2 composer) {
        return new o_2();
    }
}

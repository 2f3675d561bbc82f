package X;

/** Stand-in for Compose UI's materializeModifier: nothing to materialize here. */
public final class m_2 {
    public static l_2 b(L.p_2 composer, l_2 modifier) {
        return modifier;
    }
}

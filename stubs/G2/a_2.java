package G2;

/** Stand-in for Compose's clip modifier. */
public final class a_2 {
    public static X.l_2 h(X.l_2 modifier, N1.m_2 shape) {
        return modifier.c(new X.Element("clip", shape));
    }
}

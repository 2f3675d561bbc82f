package androidx.compose.foundation;

/** Stand-in for Compose's background modifier. */
public final class a_2 {
    public static X.l_2 a(X.l_2 modifier, long color, N1.m_2 shape) {
        return modifier.c(new X.Element("background", e0.s_2.i(color), shape));
    }
}

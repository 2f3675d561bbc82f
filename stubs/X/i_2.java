package X;

/** Stand-in for Compose UI's empty Modifier. */
public final class i_2 implements l_2 {
    public static final i_2 a = new i_2();

    @Override
    public l_2 c(l_2 other) {
        return other;
    }
}

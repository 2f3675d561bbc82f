package L;

/** Stand-in for Compose's Updater.set and updateChangedFlags. */
public final class d_2 {
    public static void J(p_2 composer, Object value, w0.e_2 setter) {
        composer.b(value, setter);
    }

    public static int M(int flags) {
        return flags;
    }
}

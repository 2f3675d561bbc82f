package L;

/** Stand-in for Compose's Composer.Companion: a is the empty-slot marker. */
public final class l_2 {
    public static final W_2 a = new W_2();
}

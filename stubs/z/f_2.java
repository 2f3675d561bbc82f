package z;

/** Stand-in for Compose's Arrangement: a is Top. */
public final class f_2 {
    public static final a_2 a = new a_2();
}

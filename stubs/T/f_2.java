package T;

/** Stand-in for Compose's rememberComposableLambda. */
public final class f_2 {
    public static a_2 b(int key, Object lambda, L.p_2 composer) {
        return new a_2(key, lambda);
    }
}

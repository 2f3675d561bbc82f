package z;

/** Stand-in for Compose's Box: d gives its measure policy, a draws an empty one. */
public final class i_2 {
    public static u0.y_2 d(X.a_2 alignment, boolean propagateMinConstraints) {
        return new u0.y_2("Box");
    }

    public static void a(X.l_2 modifier, L.p_2 composer, int changed) {
        composer.emit("Box", modifier);
    }
}

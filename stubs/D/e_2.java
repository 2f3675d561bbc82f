package D;

/** Stand-in for Compose's shape factories: a(dp) rounded corners; field a the circle. */
public final class e_2 {
    public static final d_2 a = new d_2(50, true);

    public static d_2 a(float radius) {
        return new d_2(radius, false);
    }
}

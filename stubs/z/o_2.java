package z;

/** Stand-in for Compose's column measure policy. */
public final class o_2 extends u0.y_2 {
    public o_2() {
        super("Column");
    }
}

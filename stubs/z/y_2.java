package z;

/** Stand-in for Compose's row measure policy. */
public final class y_2 extends u0.y_2 {
    public y_2() {
        super("Row");
    }
}

package I0;

/** Stand-in for Compose's FontWeight; n is Medium. */
public final class k {
    public static final k n = new k(500);

    public final int weight;

    public k(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "FontWeight(" + weight + ")";
    }
}

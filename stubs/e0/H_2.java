package e0;

/** Stand-in for Compose UI graphics: colours packed as ARGB in the high 32 bits; a_3 the rectangle shape. */
public final class H_2 {
    public static final N1.m_2 a_3 = new N1.m_2() {
        @Override
        public String toString() {
            return "RectangleShape";
        }
    };

    public static long c(long argb) {
        return argb << 32;
    }
}

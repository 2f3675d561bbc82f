package e0;

/** Stand-in for Compose's Color helpers: copy with alpha (b), equality (c), text (i); c is White. */
public final class s_2 {
    public static final long c = H_2.c(0xFFFFFFFFL);

    public static long b(long color, float alpha) {
        long alphaByte = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return H_2.c(((color >>> 32) & 0x00FFFFFFL) | (alphaByte << 24));
    }

    public static boolean c(long first, long second) {
        return first == second;
    }

    public static String i(long color) {
        return String.format("Color(0x%08X)", color >>> 32);
    }
}

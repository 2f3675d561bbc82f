package b5;

/** Kotlin's Pair under the name the code uses (kotlin.Pair is final); c5.w_2 converts it. */
public final class g_2 {
    public final Object a;
    public final Object b;

    public g_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}

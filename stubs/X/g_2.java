package X;

/** Stand-in for Compose's pointer-input modifier element holding a gesture handler. */
public final class g_2 implements l_2 {
    public final M0.b_2 gesture;

    public g_2(M0.b_2 gesture) {
        this.gesture = gesture;
    }

    @Override
    public String toString() {
        return "gesture";
    }
}

package M0;

/**
 * Stand-in for Compose's tap-and-long-press gesture detector: a long press runs longPress, a tap
 * runs tap (either may be null).
 */
public final class b_2 {
    public final o5.a_2 longPress;
    public final int kind;
    public final o5.a_2 tap;

    public b_2(o5.a_2 longPress, int kind, o5.a_2 tap) {
        this.longPress = longPress;
        this.kind = kind;
        this.tap = tap;
    }

    public void onLongPress() {
        if (longPress != null) {
            longPress.a();
        }
    }

    public void onTap() {
        if (tap != null) {
            tap.a();
        }
    }
}

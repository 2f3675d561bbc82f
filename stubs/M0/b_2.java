package M0;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose's tap-and-long-press gesture detector: a long press runs longPress, a tap
 * runs tap (either may be null).
 */
public final class b_2 {
    public final Function0 longPress;
    public final int kind;
    public final Function0 tap;

    public b_2(Function0 longPress, int kind, Function0 tap) {
        this.longPress = longPress;
        this.kind = kind;
        this.tap = tap;
    }

    public void onLongPress() {
        if (longPress != null) {
            longPress.invoke();
        }
    }

    public void onTap() {
        if (tap != null) {
            tap.invoke();
        }
    }
}

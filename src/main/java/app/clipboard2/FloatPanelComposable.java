package app.clipboard2;

import kotlin.Unit;

/**
 * Holds the arguments of ClipUtils.floatPanel so the composer can call it again. The last
 * constructor int is not stored, and h ignores its second argument.
 */
public final class FloatPanelComposable implements o5.e_2 {
    public final boolean enabled;
    public final o5.c_2 formatter;
    public final long delayMillis;
    public final o5.a_2 onDismiss;
    public final int maxLines;

    public FloatPanelComposable(o5.a_2 onDismiss, o5.c_2 formatter, int maxLines, long delayMillis, boolean enabled, int unused) {
        this.onDismiss = onDismiss;
        this.formatter = formatter;
        this.maxLines = maxLines;
        this.delayMillis = delayMillis;
        this.enabled = enabled;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        L.p_2 composer = (L.p_2) obj;
        // L.d_2.M(1) is always passed instead of a flag from the caller.
        ClipUtils.floatPanel(this.onDismiss, this.formatter, this.maxLines, this.delayMillis, this.enabled, composer, L.d_2.M(1));
        return Unit.INSTANCE;
    }
}

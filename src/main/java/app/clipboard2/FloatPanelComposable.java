/*
 * Holds the arguments for ClipUtils.floatPanel: a dismiss callback, a one-argument formatter, a
 * line limit, a delay value and an enabled flag. It replays them with the supplied composer each
 * time invoke runs.
 */
package app.clipboard2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FloatPanelComposable implements Function2 {
    public final boolean enabled;
    public final Function1 formatter;
    /**
     * Stored as a long and passed on untouched; no unit conversion happens here.
     */
    public final long delayMillis;
    public final Function0 onDismiss;
    public final int maxLines;

    public FloatPanelComposable(Function0 onDismiss, Function1 formatter, int maxLines, long delayMillis, boolean enabled, int unused) {
        this.onDismiss = onDismiss;
        this.formatter = formatter;
        this.maxLines = maxLines;
        this.delayMillis = delayMillis;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L.p_2 composer = (L.p_2) obj;
        ClipUtils.floatPanel(this.onDismiss, this.formatter, this.maxLines, this.delayMillis, this.enabled, composer, L.d_2.M(1));
        return Unit.INSTANCE;
    }
}

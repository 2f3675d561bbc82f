/*
 * Draws one action icon, pin or copy, whose drawable and tint follow a Boolean read from the
 * checked state. Variant 0 shows ic_pin_on or ic_pin_off, tinted styles.accent or
 * styles.secondaryText. Any other variant shows ic_copy_done or ic_copy_idle, tinted
 * styles.success or styles.secondaryText.
 */
package app.clipboard2;

import L.O0_2;
import L.b0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import top.torbeto.clipshare.R;

public final class ActionIconContent implements Function2 {
    /**
     * Picks the branch in invoke: 0 gives the pin icon, any other value gives the copy icon.
     * ClipCard passes 0 for its pin button and 1 for its copy button.
     */
    public final int variant;
    public final HistoryFloatColors styles;
    /**
     * Read through getValue on every invoke, so the icon and tint follow the current value rather
     * than one captured at construction.
     */
    public final b0_2 checked;

    public ActionIconContent(HistoryFloatColors styles, b0_2 checked, int variant) {
        this.variant = variant;
        this.styles = styles;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        HistoryFloatColors styles = this.styles;
        O0_2 checked = this.checked;
        switch (variant) {
            case 0:
                {
                    L.p_2 composer = (L.p_2) composerObj;
                    // When the low two bits of the changed flags equal 2 and composer.x() returns
                    // true, only composer.L() runs and no icon is drawn; for example changed 6
                    // (binary 110) has low bits 2.
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        HistoryFloatColors colors = ClipUtils.defaultColors;
                        // The state is read once for the drawable and again for the tint: true
                        // gives ic_pin_on with styles.accent, and false gives ic_pin_off with
                        // styles.secondaryText.
                        I.n_2.a(android.support.v4.media.session.b_2.i0(((Boolean) checked.getValue()).booleanValue()
                                ? R.drawable.ic_pin_on : R.drawable.ic_pin_off, composer), "pin", null,
                                ((Boolean) checked.getValue()).booleanValue() ? styles.accent : styles.secondaryText, composer, 48);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    L.p_2 composer = (L.p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        HistoryFloatColors colors = ClipUtils.defaultColors;
                        // Same shape as the pin branch, but a true state uses ic_copy_done tinted
                        // with styles.success.
                        I.n_2.a(android.support.v4.media.session.b_2.i0(((Boolean) checked.getValue()).booleanValue()
                                ? R.drawable.ic_copy_done : R.drawable.ic_copy_idle, composer), "copy", null,
                                ((Boolean) checked.getValue()).booleanValue() ? styles.success : styles.secondaryText, composer, 48);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

/*
 * Captures one History item with its strings, colors, and click and long-click callbacks so they
 * can be rendered later. invoke ignores its second argument and forwards everything, with the
 * composer and L.d_2.M(1), to ClipUtils.itemContent.
 */
package app.clipboard2;

import kotlin.Unit;

import app.history.History;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatItemContent implements Function2 {
    public final History item;
    public final HistoryFloatStrings strings;
    public final HistoryFloatColors colors;
    /**
     * Both callbacks are passed through unchanged; this class never calls them itself.
     */
    public final Function0 onClick;
    public final Function0 onLongClick;

    public FloatItemContent(History item, HistoryFloatStrings strings, HistoryFloatColors colors, Function0 onClick, Function0 onLongClick, int unused) {
        this.item = item;
        this.strings = strings;
        this.colors = colors;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L.p_2 composer = (L.p_2) obj;
        ClipUtils.itemContent(this.item, this.strings, this.colors, this.onClick, this.onLongClick, composer, L.d_2.M(1));
        return Unit.INSTANCE;
    }
}

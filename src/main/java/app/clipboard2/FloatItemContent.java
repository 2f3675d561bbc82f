package app.clipboard2;

import kotlin.Unit;

import app.history.History;

/**
 * Captures the arguments of ClipUtils.itemContent for one history item. The trailing int is not
 * stored, and h ignores its second argument.
 */
public final class FloatItemContent implements o5.e_2 {
    public final History item;
    public final HistoryFloatStrings strings;
    public final HistoryFloatColors colors;
    public final o5.a_2 onClick;
    public final o5.a_2 onLongClick;

    public FloatItemContent(History item, HistoryFloatStrings strings, HistoryFloatColors colors, o5.a_2 onClick, o5.a_2 onLongClick, int unused) {
        this.item = item;
        this.strings = strings;
        this.colors = colors;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        L.p_2 composer = (L.p_2) obj;
        ClipUtils.itemContent(this.item, this.strings, this.colors, this.onClick, this.onLongClick, composer, L.d_2.M(1));
        return Unit.INSTANCE;
    }
}

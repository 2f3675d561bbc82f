/*
 * Pairs a title string and a ready-made count text with a colors bundle. On every invoke it hands
 * them, plus the composer and L.d_2.M(1), to ClipUtils.titleContent.
 */
package app.clipboard2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatTitleContent implements Function2 {
    public final String title;
    public final String countText;
    public final HistoryFloatColors colors;

    public FloatTitleContent(String title, String countText, HistoryFloatColors colors, int unused) {
        this.title = title;
        this.countText = countText;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L.p_2 composer = (L.p_2) obj;
        ClipUtils.titleContent(this.title, this.countText, this.colors, composer, L.d_2.M(1));
        return Unit.INSTANCE;
    }
}

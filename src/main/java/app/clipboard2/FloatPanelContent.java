/*
 * Captures the full argument set for ClipUtils.panelContent: the item list, the string and color
 * bundles, the handle and dragging flags, and five callbacks for tap, hide, drag start, drag end
 * and drop. invoke casts its first argument to the composer, ignores the second, and forwards
 * everything with L.d_2.M(1).
 */
package app.clipboard2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatPanelContent implements Function2 {
    /**
     * Kept by reference, so changes made to this list after construction are seen by later invoke
     * calls.
     */
    public final List items;
    public final HistoryFloatStrings strings;
    public final HistoryFloatColors colors;
    public final boolean showHandle;
    public final boolean dragging;
    public final Function0 onTap;
    public final Function0 onHide;
    public final Function0 onDragStart;
    public final Function0 onDragEnd;
    public final Function0 onDrop;

    public FloatPanelContent(List items, HistoryFloatStrings strings, HistoryFloatColors colors, boolean showHandle, boolean dragging, Function0 onTap, Function0 onHide, Function0 onDragStart, Function0 onDragEnd, Function0 onDrop, int unused) {
        this.items = items;
        this.strings = strings;
        this.colors = colors;
        this.showHandle = showHandle;
        this.dragging = dragging;
        this.onTap = onTap;
        this.onHide = onHide;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.onDrop = onDrop;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L.p_2 composer = (L.p_2) obj;
        ClipUtils.panelContent(this.items, this.strings, this.colors, this.showHandle, this.dragging, this.onTap, this.onHide, this.onDragStart, this.onDragEnd, this.onDrop, composer, L.d_2.M(1));
        return Unit.INSTANCE;
    }
}

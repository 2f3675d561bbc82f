package app.clipboard2;

import java.util.List;

import kotlin.Unit;

/**
 * Captures every argument of ClipUtils.panelContent for recomposition. The trailing int is not
 * stored, and h ignores its second argument.
 */
public final class FloatPanelContent implements o5.e_2 {
    public final List items;
    public final HistoryFloatStrings strings;
    public final HistoryFloatColors colors;
    public final boolean showHandle;
    public final boolean dragging;
    public final o5.a_2 onTap;
    public final o5.a_2 onHide;
    public final o5.a_2 onDragStart;
    public final o5.a_2 onDragEnd;
    public final o5.a_2 onDrop;

    public FloatPanelContent(List items, HistoryFloatStrings strings, HistoryFloatColors colors, boolean showHandle, boolean dragging, o5.a_2 onTap, o5.a_2 onHide, o5.a_2 onDragStart, o5.a_2 onDragEnd, o5.a_2 onDrop, int unused) {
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
    public final Object h(Object obj, Object obj2) {
        L.p_2 composer = (L.p_2) obj;
        // L.d_2.M(1) is always passed instead of a caller-supplied flag.
        ClipUtils.panelContent(this.items, this.strings, this.colors, this.showHandle, this.dragging, this.onTap, this.onHide, this.onDragStart, this.onDragEnd, this.onDrop, composer, L.d_2.M(1));
        return Unit.INSTANCE;
    }
}

/*
 * Runs one callback when a drag starts and another when it ends. It then detaches itself from the
 * stored view, so it serves a single drag.
 */
package app.clipboard2;

import android.view.DragEvent;
import android.view.View;
import kotlin.jvm.functions.Function0;

public final class FloatDragListener implements View.OnDragListener {
    public final Function0 onDragEnd;
    public final Function0 onDragStart;
    public final View view;

    public FloatDragListener(Function0 onDragStart, Function0 onDragEnd, View view) {
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.view = view;
    }

    @Override // android.view.View.OnDragListener
    public final boolean onDrag(View view, DragEvent dragEvent) {
        int action = dragEvent.getAction();
        // Action 1 is DragEvent.ACTION_DRAG_STARTED and 4 is ACTION_DRAG_ENDED; every other action
        // is ignored.
        if (action != 1) {
            if (action == 4) {
                this.onDragEnd.invoke();
                this.view.setOnDragListener(null);
            }
        } else {
            this.onDragStart.invoke();
        }
        // Returning true, including for the start event, keeps this view receiving the rest of the
        // drag's events.
        return true;
    }
}

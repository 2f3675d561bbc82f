package app.clipboard2;

import android.view.DragEvent;
import android.view.View;

/**
 * Action 1 is ACTION_DRAG_STARTED and 4 is ACTION_DRAG_ENDED. After the end the listener detaches
 * itself, so each drag ends only once.
 */
public final class FloatDragListener implements View.OnDragListener {
    public final o5.a_2 onDragEnd;
    public final o5.a_2 onDragStart;
    public final View view;

    public FloatDragListener(o5.a_2 onDragStart, o5.a_2 onDragEnd, View view) {
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.view = view;
    }

    @Override // android.view.View.OnDragListener
    public final boolean onDrag(View view, DragEvent dragEvent) {
        int action = dragEvent.getAction();
        if (action != 1) {
            if (action == 4) {
                this.onDragEnd.a();
                this.view.setOnDragListener(null);
            }
        } else {
            this.onDragStart.a();
        }
        // Returning true for every event keeps this view receiving events until the drag ends.
        return true;
    }
}

/*
 * Second half of the HistoryFloatActions layout steps, run after being posted to the compose view.
 * Action 0 sets panelVisible and calls refreshWindow(false), action 1 sets handleVisible, and any
 * other code clears dragging and calls refreshDragState.
 */
package app.clipboard2;

import top.torbeto.clipshare.service.HistoryFloatService;

public final class HistoryFloatPost implements Runnable {
    public final int action;
    public final HistoryFloatService service;

    public HistoryFloatPost(HistoryFloatService historyFloatService, int action) {
        this.action = action;
        this.service = historyFloatService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HistoryFloatService historyFloatService = this.service;
        switch (this.action) {
            case 0:
                historyFloatService.panelVisible.setValue(Boolean.TRUE);
                historyFloatService.refreshWindow(false);
                historyFloatService.logState("unfoldView posted");
                return;
            case 1:
                historyFloatService.handleVisible.setValue(Boolean.TRUE);
                historyFloatService.logState("hideContainer posted");
                return;
            default:
                // Cleared before refreshDragState so the refresh sees false.
                historyFloatService.dragging = false;
                historyFloatService.refreshDragState();
                historyFloatService.logState("restoreAfterDrag posted");
                return;
        }
    }
}

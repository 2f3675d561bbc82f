/*
 * Runs one of six window operations on a HistoryFloatService, chosen by the action code: 0 expands
 * the view, 1 flags a pending hide, 2 shrinks it back to the handle, 3 refreshes the window, 4
 * prepares for a drag, and any other code restores the layout after a drag. Most branches first
 * check viewAdded and isExpanded and only log a "skipped" message when the state does not fit.
 * Layout changes are written into mainParams and applied through updateViewLayout. The follow-up
 * visibility or drag change is posted to composeView as a HistoryFloatPost, so it runs on a later
 * turn of the view's message queue.
 */
package app.clipboard2;

import L.h0_2;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import kotlin.Unit;

import top.torbeto.clipshare.service.HistoryFloatService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class HistoryFloatActions implements Function0 {
    /**
     * Codes 0 to 4 each pick a named branch; every other value falls through to the
     * restore-after-drag branch.
     */
    public final int action;
    public final HistoryFloatService service;

    public HistoryFloatActions(HistoryFloatService historyFloatService, int action) {
        this.action = action;
        this.service = historyFloatService;
    }

    @Override
    public final Object invoke() {
        HistoryFloatService historyFloatService = this.service;
        switch (this.action) {
            case 0:
                // Expanding requires an attached, collapsed view; otherwise nothing changes apart
                // from the debug log.
                if (!historyFloatService.viewAdded || historyFloatService.isExpanded()) {
                    String unfoldSkipped = "unfoldView skipped viewAdded=" + historyFloatService.viewAdded + ", expanded=" + historyFloatService.isExpanded();
                    Log.d(historyFloatService.tag, unfoldSkipped);
                    break;
                } else {
                    // The handle and closing flags are cleared before the resize. panelVisible is
                    // set only later, by HistoryFloatPost action 0, after the layout update.
                    historyFloatService.handleVisible.setValue(Boolean.FALSE);
                    historyFloatService.closing.setValue(Boolean.FALSE);
                    WindowManager.LayoutParams layoutParams = historyFloatService.mainParams;
                    if (layoutParams == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainParams");
                        throw null;
                    }
                    // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the window fills the
                    // screen. x is pinned to 0 while y is left as it was.
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    layoutParams.x = 0;
                    historyFloatService.updateViewLayout("unfoldView");
                    View view = historyFloatService.composeView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("composeView");
                        throw null;
                    }
                    // Posting defers the panel reveal and refreshWindow(false) until after this
                    // call returns.
                    view.post(new HistoryFloatPost(historyFloatService, 0));
                    historyFloatService.logState("unfoldView requested");
                    break;
                }
            case 1:
                boolean viewAdded = historyFloatService.viewAdded;
                h0_2 closing = historyFloatService.closing;
                // Only an attached, expanded view that is not already closing gets flagged, so
                // repeated requests set closing only once.
                if (viewAdded && historyFloatService.isExpanded() && !((Boolean) closing.getValue()).booleanValue()) {
                    // This branch only raises the flag; the resize happens in action 2, which
                    // clears closing again.
                    closing.setValue(Boolean.TRUE);
                    historyFloatService.logState("requestHideContainer");
                    break;
                } else {
                    String hideRequestSkipped = "requestHideContainer skipped viewAdded=" + historyFloatService.viewAdded + ", expanded=" + historyFloatService.isExpanded() + ", closing=" + ((Boolean) closing.getValue()).booleanValue();
                    Log.d(historyFloatService.tag, hideRequestSkipped);
                    break;
                }
            case 2:
                if (!historyFloatService.viewAdded || !historyFloatService.isExpanded()) {
                    String hideSkipped = "hideContainer skipped viewAdded=" + historyFloatService.viewAdded + ", expanded=" + historyFloatService.isExpanded();
                    Log.d(historyFloatService.tag, hideSkipped);
                    break;
                } else {
                    // One shared FALSE resets closing, panel visibility and handle visibility
                    // together. Neither the panel nor the handle is shown until the posted action
                    // 1 sets handleVisible back to true.
                    Boolean cleared = Boolean.FALSE;
                    historyFloatService.closing.setValue(cleared);
                    historyFloatService.panelVisible.setValue(cleared);
                    historyFloatService.handleVisible.setValue(cleared);
                    WindowManager.LayoutParams hideParams = historyFloatService.mainParams;
                    if (hideParams == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainParams");
                        throw null;
                    }
                    // -2 is WRAP_CONTENT, which shrinks the window to its content. y returns to
                    // the stored handleY, so the handle reappears where it was left.
                    hideParams.width = -2;
                    hideParams.height = -2;
                    hideParams.x = 0;
                    hideParams.y = historyFloatService.handleY;
                    historyFloatService.updateViewLayout("hideContainer");
                    View hideView = historyFloatService.composeView;
                    if (hideView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("composeView");
                        throw null;
                    }
                    hideView.post(new HistoryFloatPost(historyFloatService, 1));
                    historyFloatService.logState("hideContainer requested");
                    break;
                }
            case 3:
                // Runs unconditionally, without the viewAdded check the other branches make.
                historyFloatService.refreshWindow(true);
                break;
            case 4:
                if (!historyFloatService.viewAdded) {
                    String prepareSkipped = "prepareForDrag skipped viewAdded=" + historyFloatService.viewAdded;
                    Log.d(historyFloatService.tag, prepareSkipped);
                    break;
                } else {
                    // dragging is set before refreshDragState so the refresh sees the new value.
                    // It is cleared again only by HistoryFloatPost action 2, from the restore
                    // branch.
                    historyFloatService.dragging = true;
                    historyFloatService.refreshDragState();
                    WindowManager.LayoutParams dragParams = historyFloatService.mainParams;
                    if (dragParams == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainParams");
                        throw null;
                    }
                    // Shrinks to WRAP_CONTENT whether or not the view is expanded; y is kept.
                    dragParams.width = -2;
                    dragParams.height = -2;
                    dragParams.x = 0;
                    historyFloatService.updateViewLayout("prepareForDrag");
                    historyFloatService.logState("prepareForDrag");
                    break;
                }
            default:
                if (!historyFloatService.viewAdded) {
                    String restoreSkipped = "restoreAfterDrag skipped viewAdded=" + historyFloatService.viewAdded;
                    Log.d(historyFloatService.tag, restoreSkipped);
                    break;
                } else {
                    // Restores MATCH_PARENT when expanded and WRAP_CONTENT when collapsed. Unlike
                    // the other branches, this one leaves x and y untouched.
                    if (historyFloatService.isExpanded()) {
                        WindowManager.LayoutParams expandedParams = historyFloatService.mainParams;
                        if (expandedParams == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainParams");
                            throw null;
                        }
                        expandedParams.width = -1;
                        expandedParams.height = -1;
                    } else {
                        WindowManager.LayoutParams collapsedParams = historyFloatService.mainParams;
                        if (collapsedParams == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainParams");
                            throw null;
                        }
                        collapsedParams.width = -2;
                        collapsedParams.height = -2;
                    }
                    historyFloatService.updateViewLayout("restoreAfterDrag");
                    View restoreView = historyFloatService.composeView;
                    if (restoreView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("composeView");
                        throw null;
                    }
                    // The dragging reset is posted, so dragging stays true until that runnable
                    // runs after the layout request.
                    restoreView.post(new HistoryFloatPost(historyFloatService, 2));
                    historyFloatService.logState("restoreAfterDrag");
                    break;
                }
        }
        // Every branch, including the skipped ones, returns Unit.
        return Unit.INSTANCE;
    }
}

/*
 * Shows a floating overlay that is either a small handle or the clipboard history panel, drawn
 * with Compose inside a window added directly to the window manager. onCreate builds the window
 * parameters and attaches the ComposeView, which stays attached until onDestroy. The content
 * function reads the observable state fields on each pass, so other code changes what is shown by
 * setting those fields rather than by touching views. refreshWindow asks the Dart side over the
 * clip channel for history rows, converts them with toHistory and stores them in items. Changes to
 * mainParams reach the screen only through updateViewLayout.
 */
package top.torbeto.clipshare.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import L.h0_2;
import androidx.compose.ui.platform.ComposeView;
import app.clipboard2.ClipUtils;
import app.clipboard2.HistoryFloatActions;
import app.clipboard2.HistoryFloatFunction;
import app.clipboard2.HistoryFloatStrings;
import app.history.History;
import kotlin.Unit;
import top.torbeto.clipshare.MyApplication;
import top.torbeto.clipshare.R;
import S4.Result;

/** Floating clipboard-history window: a handle on the screen edge that unfolds into the history panel. */
public class HistoryFloatService extends Service {
    // The Dart method that answers the history is not in the code: "getHistory" is chosen.
    public static final String HISTORY_METHOD = "getHistory";

    public final String tag = "HistoryFloatService";
    /**
     * True only between a successful addView in onCreate and removeView in onDestroy;
     * updateViewLayout and onDestroy check it so they never act on a window that isn't attached.
     */
    public boolean viewAdded;
    /**
     * Starts true, so the first pass after onCreate shows the handle.
     */
    public final h0_2 handleVisible = new h0_2(Boolean.TRUE);
    public final h0_2 closing = new h0_2(Boolean.FALSE);
    public final h0_2 panelVisible = new h0_2(Boolean.FALSE);
    /**
     * Starts empty and is replaced as a whole by refreshWindow's success callback rather than
     * changed in place.
     */
    public final h0_2 items = new h0_2(new ArrayList<History>());
    /**
     * Observable copy of dragging; setting dragging alone changes nothing on screen until
     * refreshDragState copies it here.
     */
    public final h0_2 dragState = new h0_2(Boolean.FALSE);
    public WindowManager.LayoutParams mainParams;
    public ComposeView composeView;
    public boolean dragging;
    /**
     * Initial top offset of the window in pixels, copied into mainParams.y in onCreate; with TOP
     * gravity, 300 means 300 px below the top of the screen.
     */
    public int handleY = 300;
    // Whether the handle's position is locked (the setting's source is not in the code).
    public boolean lockLoc;

    private WindowManager windowManager;
    private HistoryFloatStrings strings;
    /**
     * Set only on a successful history reply; while it is false every refreshWindow call fetches
     * again, so an error or notImplemented reply is retried on the next call.
     */
    private boolean loaded;

    public boolean isExpanded() {
        return (Boolean) panelVisible.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = getSystemService(WindowManager.class);
        strings = new HistoryFloatStrings(getString(R.string.history_title), getString(R.string.history_count),
                getString(R.string.history_image_unavailable), getString(R.string.history_type_text),
                getString(R.string.history_type_image), getString(R.string.history_type_file));
        // WRAP_CONTENT sizes the window to the composed content, the overlay type draws it above
        // other apps, FLAG_NOT_FOCUSABLE leaves key input with the app underneath, and TRANSLUCENT
        // allows transparent pixels.
        mainParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With TOP|START gravity, x and y are offsets from the top-left corner, so x = 0 pins the
        // window to the left edge.
        mainParams.gravity = Gravity.TOP | Gravity.START;
        mainParams.x = 0;
        mainParams.y = handleY;
        composeView = new ComposeView(this);
        // The content is passed as a method reference, so each pass reruns content with the state
        // values current at that moment.
        composeView.setContent(this::content);
        windowManager.addView(composeView, mainParams);
        // Set only after addView returns, so if addView throws, onDestroy skips the removal.
        viewAdded = true;
        logState("onCreate");
    }

    private Object content(Object composerObject, Object changed) {
        L.p_2 composer = (L.p_2) composerObject;
        boolean handle = (Boolean) handleVisible.getValue();
        boolean panel = (Boolean) panelVisible.getValue();
        boolean closingNow = (Boolean) closing.getValue();
        Object wasClosing = composer.G();
        composer.Z(closingNow);
        if (closingNow && !Boolean.TRUE.equals(wasClosing)) {
            // Hidden once the panel's exit has run, on the next pass of the main thread.
            composeView.post(() -> new HistoryFloatActions(this, 2).invoke());
        }
        // Nothing shows while the window is between the handle and the panel.
        if (handle || panel) {
            composer.node("Box", new X.Element("draggable", "Vertical", new HistoryFloatFunction(this, 0)));
            // Gets the current items, the strings built in onCreate, the drag flag and five
            // HistoryFloatActions bound to this service that differ only in their number.
            ClipUtils.panelContent((List) items.getValue(), strings, ClipUtils.defaultColors, handle, (Boolean) dragState.getValue(),
                    new HistoryFloatActions(this, 0), new HistoryFloatActions(this, 1), new HistoryFloatActions(this, 4),
                    new HistoryFloatActions(this, 5), new HistoryFloatActions(this, 3), composer, 0);
            composer.p(true);
        }
        // setContent takes a Kotlin function, so Unit is returned; the value itself carries
        // nothing.
        return Unit.INSTANCE;
    }

    @Override
    public void onDestroy() {
        if (viewAdded) {
            // Removing a view that isn't attached makes the window manager throw
            // IllegalArgumentException, hence the guard and the reset of viewAdded.
            windowManager.removeView(composeView);
            viewAdded = false;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can't be bound; it can only be started.
        return null;
    }

    /**
     * Pushes the current mainParams to the attached window; reason only labels the log line, and
     * that line is written even when no window is attached.
     */
    public void updateViewLayout(String reason) {
        if (viewAdded) {
            windowManager.updateViewLayout(composeView, mainParams);
        }
        logState(reason);
    }

    public void logState(String event) {
        WindowManager.LayoutParams params = mainParams;
        // Example: "refreshWindow handle=true, panel=false, closing=false, dragging=false, w=-2,
        // h=-2, x=0, y=300", where -2 is WRAP_CONTENT; the size and position part is left out
        // while mainParams is still null.
        Log.d(tag, event + " handle=" + handleVisible.getValue() + ", panel=" + panelVisible.getValue() + ", closing=" + closing.getValue()
                + ", dragging=" + dragging + (params == null ? "" : ", w=" + params.width + ", h=" + params.height + ", x=" + params.x + ", y=" + params.y));
    }

    /** Loads the history from the Dart side (always when reload, else once) and re-applies the layout. */
    public void refreshWindow(boolean reload) {
        // The request is asynchronous, so this method returns, and the layout update below runs,
        // before any reply sets items.
        if (reload || !loaded) {
            MyApplication.clipChannel.invokeMethod(HISTORY_METHOD, null, new Result() {
                @Override
                public void error(String errorCode, String message, Object details) {
                    Log.w(tag, "history failed: " + errorCode + " " + message);
                }

                @Override
                public void success(Object result) {
                    // loaded is set only here, so the error and notImplemented paths leave it
                    // false.
                    loaded = true;
                    // The raw cast assumes the reply is a list of maps; toHistory's per-field
                    // casts throw on any other shape.
                    items.setValue(toHistory((List) result));
                }

                @Override
                public void notImplemented() {
                    Log.w(tag, "history not implemented");
                }
            });
        }
        if (viewAdded) {
            updateViewLayout("refreshWindow");
        }
    }

    /** The Dart side's rows, maps of id, content, time, top and type, as History items. */
    public static List<History> toHistory(List<Map<String, Object>> rows) {
        // An empty rows list gives an empty result, and the output keeps the order of the rows.
        List<History> history = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            // A missing or null time becomes "", but id is unboxed directly, so a row without an
            // id throws NullPointerException.
            Object time = row.get("time");
            // Example: {id=1L, content="some copied text", time="12:00", top=true, type="text"}
            // gives History(1, "some copied text", "12:00", true, "text"). Number.longValue
            // accepts an Integer or a Long id, and top counts as true only when it is exactly
            // Boolean.TRUE, so a null or missing top gives false.
            history.add(new History(((Number) row.get("id")).longValue(), (String) row.get("content"), time == null ? "" : (String) time,
                    Boolean.TRUE.equals(row.get("top")), (String) row.get("type")));
        }
        return history;
    }

    public void refreshDragState() {
        // Call this after changing dragging; only this copy reaches content.
        dragState.setValue(dragging);
    }
}

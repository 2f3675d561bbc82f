/*
 * Exercises the floating clipboard-history window under Robolectric. A DartSide on the app channel
 * answers every call with a settable value, and the service is created against it. The tests drive
 * taps, drags and buttons on the recorded layout tree, then check window layout params, log lines,
 * the clipboard and the system drag. Nodes are found by type name in tree order, so indexes such
 * as "second Box" depend on how the panel is laid out. Actions that post to the main looper are
 * followed by idle before asserting.
 */
package top.torbeto.clipshare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Point;
import android.os.Looper;
import android.view.DragEvent;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

import A.D_2;
import app.clipboard2.ClipUtils;
import app.clipboard2.FloatActionFunction;
import app.clipboard2.HistoryFloatActions;
import app.clipboard2.ItemDragShadow;
import app.history.History;
import top.torbeto.clipshare.service.HistoryFloatService;
import w0.LayoutNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import messaging.MethodCodec;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {
    /**
     * Records every call the app makes on the app channel and answers each with answer, which
     * tests swap between steps.
     */
    DartSide dart;
    HistoryFloatService service;

    static Map<String, Object> row(long id, String content, String time, boolean top, String type) {
        return Map.of("id", id, "content", content, "time", time, "top", top, "type", type);
    }

    @Before
    public void start() {
        // The four rows cover a 300-character text, a pinned image whose file is missing, a file
        // with a blank time and a type the panel has no label for.
        dart = DartSide.on(MyApplication.APP_CHANNEL);
        dart.answer = List.of(row(1, "x".repeat(300), "12:00", false, "TEXT"), row(2, "/no/such.png", "", true, "image"),
                row(3, "/a/b.txt", " ", false, "file"), row(4, "note", "", false, "link"));
        service = Robolectric.buildService(HistoryFloatService.class).create().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    LayoutNode tree() {
        return service.composeView.root;
    }

    List<String> logs() {
        return ShadowLog.getLogsForTag(service.tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /**
     * The second Box holds the tap that unfolds the panel; idling lets the unfold and its history
     * request finish.
     */
    void unfold() {
        tree().findAll("Box").get(1).element(X.g_2.class).gesture.onTap();
        idle();
    }

    List<LayoutNode> cards() {
        return tree().findAll("Card");
    }

    /**
     * Reads the text prop of the index-th Text below node, in tree order.
     */
    static String text(LayoutNode node, int index) {
        return (String) node.findAll("Text").get(index).props.get("text");
    }

    @Test
    public void handleMovesUnfoldsAndHides() {
        WindowManager.LayoutParams params = service.mainParams;
        // Right after creation the window is added collapsed: content width, x at 0 and y at
        // handleY.
        assertTrue(service.viewAdded);
        assertTrue(((ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(service.getSystemService(WindowManager.class))).getViews().contains(service.composeView));
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, params.width);
        assertEquals(0, params.x);
        assertEquals(service.handleY, params.y);
        // the handle holds IndicatorContent: the dark box at alpha 0.8 and its white bar
        assertTrue(tree().toString().contains("background[Color(0xCC111827), RectangleShape]"));

        // The first modifier element of the first Box is the handle's drag, and values[1] takes
        // each vertical move; a move of 12.7 shifts the handle by 12, dropping the fraction.
        X.Element drag = (X.Element) X.l_2.elements(tree().findAll("Box").get(0).modifier).get(0);
        int y = service.handleY;
        ((Function1) drag.values[1]).invoke(12.7f);
        assertEquals(y + 12, service.handleY);
        assertEquals(y + 12, params.y);
        // With lockLoc set, a move is ignored and logged together with the flags that blocked it.
        service.lockLoc = true;
        ((Function1) drag.values[1]).invoke(5f);
        assertEquals(y + 12, service.handleY);
        assertTrue(logs().contains("moveHandle skipped dy=5.0, lockLoc=true, expanded=false, viewAdded=true"));

        unfold();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.width);
        assertTrue(service.isExpanded());
        assertEquals(HistoryFloatService.HISTORY_METHOD, dart.calls.get(0).method);
        // Action 0 unfolds again; since the panel is already expanded, it only logs the skip.
        new HistoryFloatActions(service, 0).invoke();
        assertTrue(logs().contains("unfoldView skipped viewAdded=true, expanded=true"));

        // Actions 4 and 5 start and end a drag: the window narrows while dragging and widens
        // again, and dragging clears only after the looper runs.
        new HistoryFloatActions(service, 4).invoke();
        assertTrue(service.dragging);
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, params.width);
        new HistoryFloatActions(service, 5).invoke();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.width);
        idle();
        assertFalse(service.dragging);

        // the scrim's tap asks to hide; the window shrinks back once the exit has run
        tree().findAll("Box").get(1).element(X.g_2.class).gesture.onTap();
        // closing turns TRUE before idling; afterwards closing is FALSE again, the handle is
        // visible and y is back at handleY.
        assertEquals(Boolean.TRUE, service.closing.getValue());
        idle();
        assertFalse(service.isExpanded());
        assertEquals(Boolean.TRUE, service.handleVisible.getValue());
        assertEquals(Boolean.FALSE, service.closing.getValue());
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, params.width);
        assertEquals(service.handleY, params.y);
        // Action 1 asks to hide while collapsed, which is only logged.
        new HistoryFloatActions(service, 1).invoke();
        assertTrue(logs().contains("requestHideContainer skipped viewAdded=true, expanded=false, closing=false"));
    }

    @Test
    public void panelShowsTitleCountAndOneCardPerItem() {
        unfold();
        assertEquals("Clipboard history", text(tree(), 0));
        assertEquals("4 items", text(tree(), 1));
        List<LayoutNode> cards = cards();
        assertEquals(4, cards.size());
        assertEquals("Text", text(cards.get(0), 0));
        // The 300-character text is shown cut to its first 260 characters.
        assertEquals("x".repeat(260), text(cards.get(0), 1));
        assertEquals("12:00", text(cards.get(0), 2));
        // An image whose path does not exist shows a placeholder text instead.
        assertEquals("Image", text(cards.get(1), 0));
        assertEquals("Image unavailable", text(cards.get(1), 1));
        assertEquals("File", text(cards.get(2), 0));
        // The blank time of the file row adds no Text, leaving two; the unlabelled type link is
        // shown as it stands.
        assertEquals(2, cards.get(2).findAll("Text").size());
        assertEquals("link", text(cards.get(3), 0));

        List<LayoutNode> icons = cards.get(1).findAll("Icon");
        // The first icon follows the pin state: the pinned image card has 0x7f08007b in the accent
        // tint and the unpinned text card has 0x7f080102; the second icon is 0x7f080101 in the
        // secondary text tint.
        assertEquals(0x7f08007b, icon(cards.get(1), 0));
        assertEquals(ClipUtils.defaultColors.accent, icons.get(0).props.get("tint"));
        assertEquals(0x7f080101, icon(cards.get(1), 1));
        assertEquals(ClipUtils.defaultColors.secondaryText, icons.get(1).props.get("tint"));
        assertEquals(0x7f080102, icon(cards.get(0), 0));
    }

    /**
     * In each card, IconButton 0 toggles the pin and IconButton 1 copies.
     */
    static Function0 button(LayoutNode card, int index) {
        return (Function0) card.findAll("IconButton").get(index).props.get("onClick");
    }

    static int icon(LayoutNode card, int index) {
        return ((android.support.v4.media.session.b_2.Painter) card.findAll("Icon").get(index).props.get("painter")).id;
    }

    @Test
    public void pinTogglesAndRevertsWhenRefused() {
        unfold();
        // When Dart accepts the pin, the call is setTop with the id as a long and top true, and
        // the first card switches to the pinned icon.
        dart.answer = Boolean.TRUE;
        button(cards().get(0), 0).invoke();
        idle();
        assertEquals("setTop", dart.calls.get(dart.calls.size() - 1).method);
        assertEquals(Map.of("id", 1L, "top", true), dart.calls.get(dart.calls.size() - 1).arguments);
        assertEquals(0x7f08007b, icon(cards().get(0), 0));

        // The card is now pinned, so each click asks to unpin; a false or null answer, and below
        // an error envelope, leaves the pinned icon in place.
        for (Object refusal : new Object[]{Boolean.FALSE, null}) {
            dart.answer = refusal;
            button(cards().get(0), 0).invoke();
            idle();
            assertEquals(0x7f08007b, icon(cards().get(0), 0));
        }
        MyApplication.messenger.setDartHandler(MyApplication.APP_CHANNEL, (message, reply) ->
                reply.reply(MethodCodec.INSTANCE.encodeError("E", "m", null)));
        button(cards().get(0), 0).invoke();
        idle();
        assertEquals(0x7f08007b, icon(cards().get(0), 0));
        // With a not-implemented reply, the action on a pinned item leaves both its top flag and
        // the state TRUE.
        MyApplication.messenger.setDartHandler(MyApplication.APP_CHANNEL, (message, reply) -> reply.reply(null));
        History item = new History(9, "c", "", true, "text");
        L.h0_2 state = new L.h0_2(Boolean.TRUE);
        new FloatActionFunction(item, 1, state).invoke();
        assertTrue(item.top);
        assertEquals(Boolean.TRUE, state.getValue());
    }

    @Test
    public void copyPutsTheClipOnTheClipboard() {
        unfold();
        // Copying puts the full 300-character text on the clipboard, not the cut preview, and
        // swaps the copy icon to 0x7f08007a.
        button(cards().get(0), 1).invoke();
        idle();
        ClipboardManager clipboard = service.getSystemService(ClipboardManager.class);
        assertEquals("x".repeat(300), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(0x7f08007a, icon(cards().get(0), 1));
        // An image is copied as a content Uri made of ClipUtils.AUTHORITY followed by its file
        // path.
        button(cards().get(1), 1).invoke();
        assertEquals("content://" + ClipUtils.AUTHORITY + "/no/such.png", clipboard.getPrimaryClip().getItemAt(0).getUri().toString());
    }

    @Test
    public void longPressDragsTheClipOut() {
        unfold();
        // A long press on a card's first Column starts a system drag carrying the full text.
        cards().get(0).findAll("Column").get(0).element(X.g_2.class).gesture.onLongPress();
        ClipData dragged = ShadowWindowManagerGlobal.getLastDragClipData();
        assertNotNull(dragged);
        assertEquals("x".repeat(300), dragged.getItemAt(0).getText().toString());

        // While the drag runs the window narrows to content width; once it ends and the looper
        // idles, it widens again.
        service.composeView.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build());
        assertTrue(service.dragging);
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, service.mainParams.width);
        service.composeView.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).build());
        idle();
        assertFalse(service.dragging);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, service.mainParams.width);
        // the listener detached itself at the end of the drag
        service.composeView.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build());
        assertFalse(service.dragging);
        // An image card drags a content Uri, just as copying does.
        cards().get(1).findAll("Column").get(0).element(X.g_2.class).gesture.onLongPress();
        assertEquals("content://" + ClipUtils.AUTHORITY + "/no/such.png",
                ShadowWindowManagerGlobal.getLastDragClipData().getItemAt(0).getUri().toString());

        Point size = new Point();
        // The drag shadow size depends on the type: 180 by 72 for text and 160 by 108 for Image.
        new ItemDragShadow(service.composeView, new History(1, "t", "", false, "text")).onProvideShadowMetrics(size, new Point());
        assertEquals(new Point(180, 72), size);
        new ItemDragShadow(service.composeView, new History(1, "/p.png", "", false, "Image")).onProvideShadowMetrics(size, new Point());
        assertEquals(new Point(160, 108), size);
    }

    @Test
    public void nearEndFromTheLastVisibleIndex() {
        // The near-end check reads D_2's last visible index. With 6 items, index 2 gives false and
        // index 3 gives true, so it fires once the last visible item is among the final three. An
        // empty list gives false.
        D_2 state = new D_2();
        List<Object> items = new ArrayList<>(List.of(1, 2, 3, 4, 5, 6));
        state.itemCount = 6;
        state.lastVisible = 2;
        assertEquals(Boolean.FALSE, new FloatActionFunction(state, 0, items).invoke());
        state.lastVisible = 3;
        assertEquals(Boolean.TRUE, new FloatActionFunction(state, 0, items).invoke());
        state.itemCount = 0;
        assertEquals(Boolean.FALSE, new FloatActionFunction(state, 0, new ArrayList<>()).invoke());
    }
}

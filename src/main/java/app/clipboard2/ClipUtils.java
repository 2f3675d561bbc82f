/*
 * Builds the floating history window by emitting nodes through the composer. panelContent shows
 * either a small tappable handle or a scrimmed panel whose column holds titleContent and one
 * itemContent per History record. itemContent wraps a ClipCard with per-item pin and copy states.
 * panelContent, itemContent and titleContent each open a restart group and end it with an object
 * built from their own arguments. Values that must survive passes go through remember and
 * rememberIf. imagePreview and imageClip serve image clips.
 */
package app.clipboard2;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import java.util.List;

import L.O0_2;
import L.b0_2;
import L.h0_2;
import androidx.compose.foundation.layout.a_2;
import androidx.compose.ui.platform.ComposeView;
import app.history.History;
import kotlin.jvm.functions.Function0;

/** The floating window's composables and the clip helpers they share. */
public final class ClipUtils {
    // The FileProvider's authority, as the manifest declares it.
    public static final String AUTHORITY = "top.torbeto.clipshare.fileProvider";

    /**
     * Nine fixed colors, in the order the HistoryFloatColors constructor takes them.
     */
    public static final HistoryFloatColors defaultColors = new HistoryFloatColors(e0.H_2.c(0xFFFFFFFFL), e0.H_2.c(0xFFE5E7EBL),
            e0.H_2.c(0xFFF9FAFBL), e0.H_2.c(0xFFE5E7EBL), e0.H_2.c(0xFF111827L), e0.H_2.c(0xFF6B7280L), e0.H_2.c(0xFF2563EBL),
            e0.H_2.c(0xFF16A34AL), e0.H_2.c(0xFFF3F4F6L));

    /** The collapsed handle, or the panel with its title and one card per item. */
    public static void panelContent(List items, HistoryFloatStrings strings, HistoryFloatColors colors, boolean showHandle, boolean dragging,
                                    Function0 onTap, Function0 onHide, Function0 onDragStart, Function0 onDragEnd, Function0 onDrop,
                                    L.p_2 composer, int changed) {
        composer.startRestartGroup(-1409832117);
        X.i_2 modifier = X.i_2.a;
        if (showHandle) {
            composer.Q(1);
            // Remembered without renewal, so the handle keeps the same state object, starting at
            // 1f, across passes.
            O0_2 progress = (O0_2) remember(composer, () -> new h0_2(1f));
            // IndicatorContent fills its parent: the handle box gives it its size.
            composer.node("Box", a_2.h(modifier, 20, 72).c(new X.g_2(new M0.b_2(null, 0, onTap))));
            T.f_2.b(-1028540390, new IndicatorContent(0.8f, 1f, progress), composer).invoke(composer, 0);
            composer.p(true);
            composer.p(false);
        } else {
            composer.Q(2);
            // The scrim hides the panel when tapped; it turns clear while an item is dragged out.
            long scrim = e0.s_2.b(e0.H_2.c(0xFF000000L), dragging ? 0f : 0.3f);
            composer.node("Box", androidx.compose.foundation.a_2.a(a_2.c, scrim, e0.H_2.a_3).c(new X.g_2(new M0.b_2(null, 0, onHide))));
            composer.node("Column", androidx.compose.foundation.a_2.a(a_2.c(a_2.a, 12), colors.panelBackground, D.e_2.a(20)));
            titleContent(strings.title, String.format(strings.countTemplate, items.size()), colors, composer, 0);
            // The list state object is kept across passes, but its item count is rewritten on
            // every pass so it always matches the current items, even after items shrink or grow.
            A.D_2 listState = (A.D_2) remember(composer, A.D_2::new);
            listState.itemCount = items.size();
            composer.node("LazyColumn", a_2.a);
            // Each item is emitted inside its own group keyed by its id.
            for (Object item : items) {
                // keyed by id: top changes with pin toggles, so the item itself is no key
                composer.Q(Long.hashCode(((History) item).id));
                itemContent((History) item, strings, colors, onDragStart, onDragEnd, composer, 0);
                composer.p(false);
            }
            composer.p(true);
            // nearEnd is stored in a slot on every pass and compared with the value stored there
            // before. onDrop is therefore scheduled only on a pass where it becomes true. For
            // example, the sequence false, true, true schedules it once, on the second pass. On a
            // first pass the slot holds no earlier TRUE, so a true value schedules it at once.
            boolean nearEnd = (Boolean) new FloatActionFunction(listState, 0, items).invoke();
            Object wasNearEnd = composer.G();
            composer.Z(nearEnd);
            if (nearEnd && !Boolean.TRUE.equals(wasNearEnd)) {
                composer.afterPass(onDrop::invoke);
            }
            composer.p(true);
            composer.p(true);
            composer.p(false);
        }
        // The restart object carries every argument, so this call can be repeated with the same
        // inputs.
        composer.endRestartGroup(new FloatPanelContent(items, strings, colors, showHandle, dragging, onTap, onHide, onDragStart, onDragEnd, onDrop, changed));
    }

    /** One history item: a card holding ClipCard, with its remembered pin and copy states. */
    public static void itemContent(History item, HistoryFloatStrings strings, HistoryFloatColors colors, Function0 onDragStarted,
                                   Function0 onDragEnded, L.p_2 composer, int changed) {
        composer.startRestartGroup(1154287331);
        Context context = (Context) composer.k(ComposeView.LocalContext);
        View view = (View) composer.k(ComposeView.LocalView);
        // newItem renews both states. When it is true, pinState starts again from item.top and
        // copyState from false, so a different record does not inherit the previous one's flags.
        // Otherwise the remembered objects are reused, and their toggles survive recomposition.
        boolean newItem = composer.h(item);
        b0_2 pinState = (b0_2) rememberIf(composer, newItem, () -> new h0_2(item.top));
        b0_2 copyState = (b0_2) rememberIf(composer, newItem, () -> new h0_2(Boolean.FALSE));
        w0.LayoutNode card = composer.node("Card", a_2.a);
        card.props.put("background", colors.itemBackground);
        card.props.put("border", colors.itemStroke);
        card.props.put("shape", D.e_2.a(16));
        T.f_2.b(-1342874162, new ClipCard(context, view, item, onDragStarted, onDragEnded, strings, colors, pinState, copyState), composer)
                .invoke(z.p_2.INSTANCE, composer, 0);
        composer.p(true);
        composer.endRestartGroup(new FloatItemContent(item, strings, colors, onDragStarted, onDragEnded, changed));
    }

    /** The panel's title and item count. */
    public static void titleContent(String title, String countText, HistoryFloatColors colors, L.p_2 composer, int changed) {
        composer.startRestartGroup(-118524566);
        composer.node("Row", a_2.a);
        text(title, colors.primaryText, I0.k.n, composer);
        spacer(composer);
        text(countText, colors.secondaryText, null, composer);
        composer.p(true);
        composer.endRestartGroup(new FloatTitleContent(title, countText, colors, changed));
    }

    /** The decoded image at path, or the unavailable text when it can't be decoded. */
    public static void imagePreview(String path, String unavailableText, HistoryFloatColors colors, L.p_2 composer, int changed) {
        // Decoding happens only when newPath is true or the slot is still empty. A file that
        // cannot be read, or one that decodeFile cannot decode (it then returns null), yields null
        // and falls to the text branch.
        boolean newPath = composer.f(path);
        Bitmap bitmap = (Bitmap) rememberIf(composer, newPath,
                () -> new java.io.File(path).canRead() ? BitmapFactory.decodeFile(path) : null);
        if (bitmap != null) {
            w0.LayoutNode image = composer.emit("Image", androidx.compose.foundation.a_2.a(
                    G2.a_2.h(a_2.a(a_2.a, 120), D.e_2.a(12)), colors.imagePlaceholder, e0.H_2.a_3));
            // Only the bitmap's size is recorded on the node, as width x height, for example
            // "1080x1920".
            image.props.put("bitmap", bitmap.getWidth() + "x" + bitmap.getHeight());
        } else {
            text(unavailableText, colors.secondaryText, null, composer);
        }
    }

    /** An image clip whose uri is the FileProvider's for path. */
    public static ClipData imageClip(Context context, String path) {
        Uri uri = new Uri.Builder().scheme("content").authority(AUTHORITY).path(path).build();
        // The clip is labelled "image" and declares the wildcard image MIME type, with the single
        // uri item.
        return new ClipData("image", new String[]{"image/*"}, new ClipData.Item(uri));
    }

    private static void text(String text, long color, I0.k weight, L.p_2 composer) {
        E0.B_2 style = ((I.K_2) composer.k(I.L_2.a)).k_2;
        // defaults: modifier, fontSize, letterSpacing, lineHeight, overflow, softWrap, minLines (and the weight when null)
        int defaults = 2 | 8 | 128 | 1024 | 2048 | 4096 | 16384 | (weight == null ? 32 : 0);
        I.J_2.b(text, null, color, 0L, weight, 0L, 0L, 0, false, 1, 0, style, composer, 0, 3072, defaults);
    }

    private static void spacer(L.p_2 composer) {
        android.support.v4.media.session.b_2.d(composer, z.z_2.a());
    }

    /**
     * create runs only when the slot holds L.l_2.a. Otherwise the stored value comes back
     * unchanged on every pass.
     */
    private static Object remember(L.p_2 composer, java.util.function.Supplier<Object> create) {
        return rememberIf(composer, false, create);
    }

    /**
     * Reuses what composer.G returns unless renew is set or that value is L.l_2.a. In either of
     * those cases, create runs and its result goes to composer.Z before being returned.
     */
    private static Object rememberIf(L.p_2 composer, boolean renew, java.util.function.Supplier<Object> create) {
        Object value = composer.G();
        if (renew || value == L.l_2.a) {
            value = create.get();
            composer.Z(value);
        }
        return value;
    }
}

/*
 * Starts a global drag of one history clip from the given view when invoked. It builds ClipData,
 * either through ClipUtils.imageClip for images or as a plain-text item otherwise. It then
 * installs a FloatDragListener on the same view with both callbacks and calls startDragAndDrop
 * with an ItemDragShadow.
 */
package app.clipboard2;

import android.content.ClipData;
import android.content.Context;
import android.view.View;

import app.history.History;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class DragStarter implements Function0 {
    public final Context context;
    public final View view;
    public final History clip;
    public final Function0 onDragEnter;
    public final Function0 onDragDrop;

    public DragStarter(Context context, View view, History clip, Function0 onDragEnter, Function0 onDragDrop) {
        this.context = context;
        this.view = view;
        this.clip = clip;
        this.onDragEnter = onDragEnter;
        this.onDragDrop = onDragDrop;
    }

    @Override
    public final Object invoke() {
        HistoryFloatColors colors = ClipUtils.defaultColors;
        History clip = this.clip;
        String type = clip.type;
        Locale locale = Locale.ROOT;
        String lower = type.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
        // The type test lowercases with Locale.ROOT, so "Image" and "IMAGE" both count as images.
        boolean isImage = lower.equals("image");
        String content = clip.content;
        ClipData data;
        if (isImage) {
            data = ClipUtils.imageClip(this.context, content);
        } else {
            // A text clip carries the single MIME type text/plain under the label "text".
            String[] mimeTypes = {"text/plain"};
            ClipData.Item item = new ClipData.Item(content);
            data = new ClipData("text", mimeTypes, item);
        }
        Function0 onDragEnter = this.onDragEnter;
        Function0 onDragDrop = this.onDragDrop;
        View view = this.view;
        // Set before the drag starts; it replaces any earlier drag listener on this view.
        view.setOnDragListener(new FloatDragListener(onDragEnter, onDragDrop, view));
        String lower1 = clip.type.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lower1, "toLowerCase(...)");
        // Global drag; images also grant read access to their URI
        int flags = lower1.equals("image") ? View.DRAG_FLAG_GLOBAL | View.DRAG_FLAG_GLOBAL_URI_READ : View.DRAG_FLAG_GLOBAL;
        // The boolean result of startDragAndDrop is ignored, so a refused drag still returns Unit.
        view.startDragAndDrop(data, new ItemDragShadow(view, clip), null, flags);
        return Unit.INSTANCE;
    }
}

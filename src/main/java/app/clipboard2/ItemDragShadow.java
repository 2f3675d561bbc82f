/*
 * Draws the drag shadow for one History item. Image items whose content path decodes to a bitmap
 * show a center-cropped thumbnail, and everything else shows up to three lines of the content
 * text. Size and thumbnail are fixed in the constructor from the display density and item type,
 * and onProvideShadowMetrics reports that size with the touch point at its center.
 */
package app.clipboard2;

import app.history.History;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

import java.util.Locale;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ItemDragShadow extends View.DragShadowBuilder {
    public final History item;
    public final Paint paint;
    public final TextPaint textPaint;
    public final Bitmap thumbnail;
    public final int width;
    public final int height;

    public ItemDragShadow(View view, History history) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(history, "item");
        this.item = history;
        float density = view.getResources().getDisplayMetrics().density;
        Locale locale = Locale.ROOT;
        // The type is lowercased with Locale.ROOT, so "Image" and "IMAGE" count as images
        // regardless of the device language.
        String type = history.type;
        String lowerCase = type.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        boolean isImage = Intrinsics.areEqual(lowerCase, "image");
        // Image items get 160 by 108 density units and others get 180 by 72. With density 2.0 that
        // is 320 by 216 or 360 by 144 pixels, truncated to int.
        this.width = (int) (density * (isImage ? 160 : 180));
        String lowerCase2 = type.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        this.height = (int) (density * (Intrinsics.areEqual(lowerCase2, "image") ? 108 : 72));
        String lowerCase3 = type.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
        // For images, the content is read as a file path. If decoding fails, BitmapFactory returns
        // null and onDrawShadow falls back to drawing text.
        this.thumbnail = Intrinsics.areEqual(lowerCase3, "image") ? BitmapFactory.decodeFile(history.content) : null;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the 3 below adds FILTER_BITMAP_FLAG for smoother
        // scaling of the thumbnail.
        TextPaint textPaint = new TextPaint(1);
        textPaint.setColor(Color.rgb(17, 24, 39));
        // Text size follows scaledDensity, so it tracks the user's font scale: 14 units at
        // scaledDensity 2.0 gives 28 pixels.
        textPaint.setTextSize(view.getResources().getDisplayMetrics().scaledDensity * 14);
        this.textPaint = textPaint;
        this.paint = new Paint(3);
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onDrawShadow(Canvas canvas) {
        Rect rect;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        String lowerCase = this.item.type.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (Intrinsics.areEqual(lowerCase, "image") && this.thumbnail != null) {
            Bitmap bitmap = this.thumbnail;
            float bitmapRatio = (float) bitmap.getWidth() / bitmap.getHeight();
            int shadowWidth = this.width;
            int shadowHeight = this.height;
            float targetRatio = (float) shadowWidth / shadowHeight;
            // Center-crop the bitmap to the shadow's aspect ratio
            if (bitmapRatio > targetRatio) {
                // Example: a 400x200 bitmap (ratio 2.0) against a 160x108 shadow (about 1.48) is
                // too wide. cropWidth becomes 296 and left becomes 52, keeping columns 52 to 348
                // at full height.
                int cropWidth = (int) (bitmap.getHeight() * targetRatio);
                int left = (bitmap.getWidth() - cropWidth) / 2;
                rect = new Rect(left, 0, cropWidth + left, bitmap.getHeight());
            } else {
                // Otherwise the bitmap is too tall, and rows are trimmed equally from the top and
                // bottom instead.
                int cropHeight = (int) (bitmap.getWidth() / targetRatio);
                int top = (bitmap.getHeight() - cropHeight) / 2;
                rect = new Rect(0, top, bitmap.getWidth(), cropHeight + top);
            }
            canvas.drawBitmap(bitmap, rect, new RectF(0.0f, 0.0f, shadowWidth, shadowHeight), this.paint);
            return;
        }
        Pattern whitespace = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(whitespace, "compile(...)");
        String content = this.item.content;
        Intrinsics.checkNotNullParameter(content, "input");
        // Every run of whitespace, newlines included, becomes one space, so the preview reads as a
        // single line before it is cut.
        String singleLine = whitespace.matcher(content).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(singleLine, "replaceAll(...)");
        String preview = singleLine.substring(0, Math.min(singleLine.length(), 84));
        // Lines start at offsets 0, 24 and 48 and hold at most 24 characters each. drop returns an
        // empty string when the text is shorter, which leaves that line blank.
        String line1 = preview.substring(0, Math.min(preview.length(), 24));
        String afterFirst = StringsKt.drop(preview, 24);
        String line2 = afterFirst.substring(0, Math.min(afterFirst.length(), 24));
        String afterSecond = StringsKt.drop(preview, 48);
        String line3 = afterSecond.substring(0, Math.min(afterSecond.length(), 24));
        TextPaint textPaint = this.textPaint;
        float textSize = textPaint.getTextSize();
        // Baselines step by the text size plus 8: with a 28-pixel size they fall at 28, 64 and
        // 100.
        canvas.drawText(line1, 0.0f, textSize, textPaint);
        // Blank second and third lines are skipped, but the first line is drawn even when the
        // content is empty.
        if (!StringsKt.isBlank(line2)) {
            canvas.drawText(line2, 0.0f, textPaint.getTextSize() + textSize + 8, textPaint);
        }
        if (StringsKt.isBlank(line3)) {
            return;
        }
        canvas.drawText(line3, 0.0f, ((textPaint.getTextSize() + 8) * 2) + textSize, textPaint);
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        Intrinsics.checkNotNullParameter(outShadowSize, "outShadowSize");
        Intrinsics.checkNotNullParameter(outShadowTouchPoint, "outShadowTouchPoint");
        int shadowWidth = this.width;
        int shadowHeight = this.height;
        outShadowSize.set(shadowWidth, shadowHeight);
        // Centering the touch point keeps the shadow's middle under the finger.
        outShadowTouchPoint.set(shadowWidth / 2, shadowHeight / 2);
    }
}

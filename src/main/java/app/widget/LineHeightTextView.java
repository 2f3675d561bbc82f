/*
 * A text view that, after applying a text appearance style, also applies a line height read from
 * that style when a theme boolean resolves true, with true passed as its fallback.
 * readDimensionPixelSize tries the given attributes in order and follows theme references to get
 * the size.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import e6.ThemeUtils;

import n.BaseTextView;

import R2.styleable;

public final class LineHeightTextView extends BaseTextView {
    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static int readDimensionPixelSize(Context context, TypedArray typedArray, int... indices) {
        // -1 means no size was found, and it is the result when every attribute is missing.
        int size = -1;
        // Stops at the first attribute that yields a non-negative size.
        for (int index = 0; index < indices.length && size < 0; index++) {
            int attr = indices[index];
            TypedValue typedValue = new TypedValue();
            // Type 2 is TypedValue.TYPE_ATTRIBUTE; other values, or a missing one, are read
            // directly, and a missing one gives -1.
            if (!typedArray.getValue(attr, typedValue) || typedValue.type != 2) {
                size = typedArray.getDimensionPixelSize(attr, -1);
            } else {
                // The value refers to a theme attribute; resolve it through the theme.
                TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                size = themeArray.getDimensionPixelSize(0, -1);
                // Recycled as soon as the size is read, since obtained TypedArrays must be
                // returned.
                themeArray.recycle();
            }
        }
        return size;
    }

    @Override // n.BaseTextView, android.widget.TextView
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (ThemeUtils.resolveBoolean(context, 2130969693, true)) {
            TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(resId, styleable.TEXT_APPEARANCE_ATTRS);
            // Indices 1 and 2 of TEXT_APPEARANCE_ATTRS are tried in that order, and the first
            // non-negative size wins.
            int lineHeight = readDimensionPixelSize(getContext(), typedArrayObtainStyledAttributes, 1, 2);
            typedArrayObtainStyledAttributes.recycle();
            // A negative result means the style sets no line height, so the current one is left
            // unchanged.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}

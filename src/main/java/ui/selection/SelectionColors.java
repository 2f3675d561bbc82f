/*
 * Immutable pair of packed color values, one for the selection handle and one for the selection
 * background, with value equality over both.
 */
package ui.selection;

import graphics.ColorOps;

import formatting.HashCombiner;

public final class SelectionColors {
    public final long handleColor;
    public final long backgroundColor;

    public SelectionColors(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SelectionColors)) {
            return false;
        } else {
            SelectionColors other = (SelectionColors) obj;
            return ColorOps.areEqual(this.handleColor, other.handleColor) && ColorOps.areEqual(this.backgroundColor, other.backgroundColor);
        }
    }

    @Override
    public final int hashCode() {
        int stable = ColorOps.stable;
        long handle = this.handleColor;
        // Combines the raw values as 31 * hash(handle) + hash(background), so swapping the two
        // colors usually changes the hash.
        return Long.hashCode(this.backgroundColor) + (Long.hashCode(handle) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        // The helper gets the handle color, the builder and the label for the next field. Only the
        // background color and the closing parenthesis are appended here.
        HashCombiner.appendColor(this.handleColor, sb, ", selectionBackgroundColor=");
        sb.append((Object) ColorOps.describe(this.backgroundColor));
        sb.append(')');
        return sb.toString();
    }
}

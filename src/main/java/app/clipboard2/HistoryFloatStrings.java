/*
 * Immutable set of six non-null display strings for the history float UI: title, count template,
 * image-unavailable message, and the text, image and file type labels. It has value-based equals,
 * hashCode and toString.
 */
package app.clipboard2;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryFloatStrings {
    /**
     * Stored as given; this class does no formatting with it.
     */
    public final String countTemplate;
    public final String fileType;
    public final String imageType;
    public final String imageUnavailable;
    public final String textType;
    public final String title;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryFloatStrings)) {
            return false;
        }
        HistoryFloatStrings other = (HistoryFloatStrings) obj;
        // Fields are compared with Intrinsics.areEqual in constructor order, returning false at
        // the first difference.
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countTemplate, other.countTemplate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUnavailable, other.imageUnavailable)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textType, other.textType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageType, other.imageType)) {
            return false;
        }
        return Intrinsics.areEqual(this.fileType, other.fileType);
    }

    @Override
    public final int hashCode() {
        // Multiplier-31 chain in constructor order: title's hash is scaled by 31 to the fifth
        // power and fileType's is added unscaled. No null check is needed, because the constructor
        // rejects nulls.
        return this.fileType.hashCode() + ((this.imageType.hashCode() + ((this.textType.hashCode() + ((this.imageUnavailable.hashCode() + ((this.countTemplate.hashCode() + (this.title.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Produces HistoryFloatStrings(title=..., countTemplate=..., ..., fileType=...), with
        // values appended as they are.
        StringBuilder sb = new StringBuilder("HistoryFloatStrings(title=");
        sb.append(this.title);
        sb.append(", countTemplate=");
        sb.append(this.countTemplate);
        sb.append(", imageUnavailable=");
        sb.append(this.imageUnavailable);
        sb.append(", textType=");
        sb.append(this.textType);
        sb.append(", imageType=");
        sb.append(this.imageType);
        sb.append(", fileType=");
        sb.append(this.fileType);
        sb.append(")");
        return sb.toString();
    }

    public HistoryFloatStrings(String title, String countTemplate, String imageUnavailable, String textType, String imageType, String fileType) {
        // Every argument is checked before any field is set, so a null throws and no partly built
        // instance escapes. Empty strings are accepted.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(countTemplate, "countTemplate");
        Intrinsics.checkNotNullParameter(imageUnavailable, "imageUnavailable");
        Intrinsics.checkNotNullParameter(textType, "textType");
        Intrinsics.checkNotNullParameter(imageType, "imageType");
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        this.title = title;
        this.countTemplate = countTemplate;
        this.imageUnavailable = imageUnavailable;
        this.textType = textType;
        this.imageType = imageType;
        this.fileType = fileType;
    }
}

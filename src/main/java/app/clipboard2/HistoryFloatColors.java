/*
 * Immutable bundle of nine colors for the history float UI, each stored as a long. Its value-based
 * equals, hashCode and toString make two bundles with the same colors compare equal.
 */
package app.clipboard2;

public final class HistoryFloatColors {
    /**
     * Fields are declared alphabetically, but the constructor, equals, hashCode and toString all
     * use the order panelBackground, panelStroke, itemBackground, itemStroke, primaryText,
     * secondaryText, accent, success, imagePlaceholder.
     */
    public final long accent;
    public final long imagePlaceholder;
    public final long itemBackground;
    public final long itemStroke;
    public final long panelBackground;
    public final long panelStroke;
    public final long primaryText;
    public final long secondaryText;
    public final long success;

    /**
     * The nine longs can be told apart only by parameter order, so callers must pass them in
     * exactly this sequence. Nothing is validated.
     */
    public HistoryFloatColors(long panelBackground, long panelStroke, long itemBackground, long itemStroke, long primaryText, long secondaryText, long accent, long success, long imagePlaceholder) {
        this.panelBackground = panelBackground;
        this.panelStroke = panelStroke;
        this.itemBackground = itemBackground;
        this.itemStroke = itemStroke;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.accent = accent;
        this.success = success;
        this.imagePlaceholder = imagePlaceholder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryFloatColors)) {
            return false;
        }
        HistoryFloatColors other = (HistoryFloatColors) obj;
        // Each pair is compared with e0.s_2.c rather than ==, stopping at the first mismatch in
        // constructor order.
        if (!e0.s_2.c(this.panelBackground, other.panelBackground)) {
            return false;
        }
        if (!e0.s_2.c(this.panelStroke, other.panelStroke)) {
            return false;
        }
        if (!e0.s_2.c(this.itemBackground, other.itemBackground)) {
            return false;
        }
        if (!e0.s_2.c(this.itemStroke, other.itemStroke)) {
            return false;
        }
        if (!e0.s_2.c(this.primaryText, other.primaryText)) {
            return false;
        }
        if (!e0.s_2.c(this.secondaryText, other.secondaryText)) {
            return false;
        }
        if (!e0.s_2.c(this.accent, other.accent)) {
            return false;
        }
        if (!e0.s_2.c(this.success, other.success)) {
            return false;
        }
        return e0.s_2.c(this.imagePlaceholder, other.imagePlaceholder);
    }

    @Override
    public final int hashCode() {
        // Multiplier-31 chain: panelBackground's hash is multiplied by 31 to the eighth power,
        // panelStroke's by 31 to the seventh, and so on down to imagePlaceholder's, which is added
        // unmultiplied. Int overflow simply wraps, and Long.hashCode folds each value's high 32
        // bits into its low 32 with XOR.
        return Long.hashCode(this.imagePlaceholder) + ((Long.hashCode(this.success) + ((Long.hashCode(this.accent) + ((Long.hashCode(this.secondaryText) + ((Long.hashCode(this.primaryText) + ((Long.hashCode(this.itemStroke) + ((Long.hashCode(this.itemBackground) + ((Long.hashCode(this.panelStroke) + (Long.hashCode(this.panelBackground) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Each color is turned into text with e0.s_2.i before the string is built, giving output
        // of the form HistoryFloatColors(panelBackground=..., ..., imagePlaceholder=...).
        String panelBackgroundText = e0.s_2.i(this.panelBackground);
        String panelStrokeText = e0.s_2.i(this.panelStroke);
        String itemBackgroundText = e0.s_2.i(this.itemBackground);
        String itemStrokeText = e0.s_2.i(this.itemStroke);
        String primaryTextText = e0.s_2.i(this.primaryText);
        String secondaryTextText = e0.s_2.i(this.secondaryText);
        String accentText = e0.s_2.i(this.accent);
        String successText = e0.s_2.i(this.success);
        String imagePlaceholderText = e0.s_2.i(this.imagePlaceholder);
        StringBuilder sb = new StringBuilder("HistoryFloatColors(panelBackground=");
        sb.append(panelBackgroundText);
        sb.append(", panelStroke=");
        sb.append(panelStrokeText);
        sb.append(", itemBackground=");
        sb.append(itemBackgroundText);
        sb.append(", itemStroke=");
        sb.append(itemStrokeText);
        sb.append(", primaryText=");
        sb.append(primaryTextText);
        sb.append(", secondaryText=");
        sb.append(secondaryTextText);
        sb.append(", accent=");
        sb.append(accentText);
        sb.append(", success=");
        sb.append(successText);
        sb.append(", imagePlaceholder=");
        sb.append(imagePlaceholderText);
        sb.append(")");
        return sb.toString();
    }
}

package I;

/**
 * Stand-in for Material3's Text: records a Text node. Each set bit of defaults leaves that
 * parameter at its default (1 modifier, 3 fontSize, 5 fontWeight, 7 letterSpacing, 10 lineHeight,
 * 11 overflow, 12 softWrap, 13 maxLines, 14 minLines).
 */
public final class J_2 {
    public static void b(String text, X.l_2 modifier, long color, long fontSize, I0.k fontWeight, long letterSpacing,
                         long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, E0.B_2 style,
                         L.p_2 composer, int changed, int changed1, int defaults) {
        w0.LayoutNode node = composer.emit("Text", (defaults & 2) != 0 ? X.i_2.a : modifier);
        node.props.put("text", text);
        node.props.put("color", color);
        node.props.put("fontWeight", (defaults & 32) != 0 ? null : fontWeight);
        // overflow 1 is Clip, 2 Ellipsis
        node.props.put("overflow", (defaults & 2048) != 0 ? 1 : overflow);
        node.props.put("maxLines", (defaults & 8192) != 0 ? Integer.MAX_VALUE : maxLines);
        node.props.put("style", style);
    }
}

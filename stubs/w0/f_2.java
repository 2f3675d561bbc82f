package w0;

/** Stand-in for Compose UI's node constructor and setters (modifier, locals, measure policy, key hash). */
public final class f_2 {
    public static final k b = () -> new LayoutNode("Layout");
    public static final e_2 c = (node, value) -> node.modifier = (X.l_2) value;
    public static final e_2 d = (node, value) -> { };
    // The measure policy names the layout: Column, Row or Box.
    public static final e_2 e = (node, value) -> node.kind = ((u0.y_2) value).kind;
    public static final e_2 f = (node, value) -> { };
}

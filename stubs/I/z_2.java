/*
 * Only records the click handler and enabled flag and runs content; colors is ignored, unlike in
 * Material3's IconButton.
 */
package I;

import kotlin.jvm.functions.Function0;

/** Stand-in for Material3's IconButton: bit 4 of defaults leaves it enabled. */
public final class z_2 {
    public static void b(Function0 onClick, X.l_2 modifier, boolean enabled, Object colors, T.a_2 content,
                         L.p_2 composer, int changed, int defaults) {
        w0.LayoutNode node = composer.node("IconButton", modifier);
        node.props.put("onClick", onClick);
        node.props.put("enabled", (defaults & 4) != 0 || enabled);
        content.invoke(composer, 0);
        composer.p(true);
    }
}

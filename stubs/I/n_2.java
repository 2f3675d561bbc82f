/*
 * Only records painter, description and tint on a node; Material3's Icon draws the painter.
 */
package I;

/** Stand-in for Material3's Icon. */
public final class n_2 {
    public static void a(Object painter, String description, X.l_2 modifier, long tint, L.p_2 composer, int changed) {
        w0.LayoutNode node = composer.emit("Icon", modifier);
        node.props.put("painter", painter);
        node.props.put("description", description);
        node.props.put("tint", tint);
    }
}

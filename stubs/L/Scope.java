package L;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * A restart scope of the stand-in composer: the node it drew into, the slot group it used and the
 * lambda that draws it again. Invalidating it asks its host to recompose.
 */
public final class Scope {
    public final String groupId;
    public final w0.LayoutNode node;
    public final Scope parent;
    public final androidx.compose.ui.platform.ComposeView host;
    public final List<Scope> children = new ArrayList<>();
    public Function2 restart;
    public volatile boolean invalid;
    public volatile boolean disposed;

    Scope(String groupId, w0.LayoutNode node, Scope parent, androidx.compose.ui.platform.ComposeView host) {
        this.groupId = groupId;
        this.node = node;
        this.parent = parent;
        this.host = host;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    void invalidate() {
        if (!disposed) {
            invalid = true;
            host.scheduleRecompose();
        }
    }

    public void dispose() {
        disposed = true;
        children.forEach(Scope::dispose);
    }
}

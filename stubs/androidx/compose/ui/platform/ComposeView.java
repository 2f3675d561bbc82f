package androidx.compose.ui.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import L.P0_2;
import L.Scope;
import L.p_2;
import w0.LayoutNode;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose's ComposeView: a real View that hosts a composition. It keeps the last tree
 * the content drew (root) and recomposes, on the main thread, the scopes whose state changed.
 */
public class ComposeView extends FrameLayout {
    public static final P0_2 LocalContext = new P0_2("LocalContext", null);
    public static final P0_2 LocalView = new P0_2("LocalView", null);

    public final Map<String, Object> slots = new HashMap<>();
    public final Map<P0_2, Object> locals = new HashMap<>();
    public LayoutNode root;
    private Scope rootScope;
    private Function2 content;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean scheduled;

    public ComposeView(Context context) {
        super(context);
        locals.put(LocalContext, context);
        locals.put(LocalView, this);
    }

    public void setContent(Function2 content) {
        this.content = content;
        // Composes at once, even when not attached, whereas Compose's ComposeView composes only
        // once attached to a window.
        composeAll();
    }

    private void composeAll() {
        if (rootScope != null) {
            rootScope.dispose();
        }
        root = new LayoutNode("Root");
        p_2 composer = new p_2(this, root, "", null, null, null);
        composer.compose((c, changed) -> {
            ((p_2) c).startRestartGroup(0);
            content.invoke(c, changed);
            rootScope = ((p_2) c).endRestartGroup(null);
            return kotlin.Unit.INSTANCE;
        }, 0);
    }

    public synchronized void scheduleRecompose() {
        if (!scheduled) {
            scheduled = true;
            // Posts to the main Handler rather than waiting for the next frame as Compose's
            // Recomposer does.
            main.post(this::recompose);
        }
    }

    private void recompose() {
        synchronized (this) {
            scheduled = false;
        }
        if (rootScope.invalid) {
            composeAll();
        } else {
            recomposeInvalid(rootScope);
        }
    }

    private void recomposeInvalid(Scope scope) {
        if (!scope.invalid) {
            new java.util.ArrayList<>(scope.children).forEach(this::recomposeInvalid);
            return;
        }
        scope.dispose();
        scope.parent.children.remove(scope);
        String parentGroup = scope.groupId.substring(0, scope.groupId.lastIndexOf('/'));
        new p_2(this, scope.node.parent, parentGroup, scope.parent, scope.node, scope.groupId).compose(scope.restart, 1);
    }
}

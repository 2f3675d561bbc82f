package L;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import androidx.compose.ui.platform.ComposeView;
import w0.LayoutNode;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Jetpack Compose's Composer (a UI toolkit and renderer that is not rebuilt here): a
 * plain recording composer. Each pass builds a tree of plain nodes; remembered slots live in the
 * host, keyed by group path, and survive recomposition. It never skips.
 */
public final class p_2 {
    static volatile p_2 current;

    /** Always inserting: nodes are created anew on every pass. */
    public final boolean O = true;
    /** Compound key hash of the current group. */
    public int P;

    private final ComposeView host;
    private final Map<String, Object> slots;
    private final Deque<Frame> groups = new ArrayDeque<>();
    private final Deque<LayoutNode> nodes = new ArrayDeque<>();
    private final Deque<Scope> scopes = new ArrayDeque<>();
    private final List<Runnable> afterPass = new ArrayList<>();
    private LayoutNode replaceTarget;
    private String replaceGroupId;

    private static final class Frame {
        final String id;
        final Map<Integer, Integer> occurrences = new HashMap<>();
        int cursor;
        boolean lastRead;

        Frame(String id) {
            this.id = id;
        }
    }

    /** A composer drawing into parent; with replace set, the first restart group takes its place and group. */
    public p_2(ComposeView host, LayoutNode parent, String groupId, Scope parentScope, LayoutNode replace, String replaceGroupId) {
        this.host = host;
        this.slots = host.slots;
        nodes.push(parent);
        groups.push(new Frame(groupId));
        if (parentScope != null) {
            scopes.push(parentScope);
        }
        this.replaceTarget = replace;
        this.replaceGroupId = replaceGroupId;
    }

    /** Runs a pass of content on this composer, then what the pass scheduled after itself. */
    public void compose(Function2 content, int changed) {
        p_2 previous = current;
        current = this;
        try {
            content.invoke(this, changed);
        } finally {
            current = previous;
        }
        afterPass.forEach(Runnable::run);
    }

    public Scope scope() {
        return scopes.peek();
    }

    // skipping: never
    public boolean x() {
        return false;
    }

    // skipToGroupEnd
    public void L() {
    }

    // startReplaceGroup
    public void Q(int key) {
        endRead();
        Frame parent = groups.peek();
        int occurrence = parent.occurrences.merge(key, 1, Integer::sum);
        groups.push(new Frame(parent.id + "/" + key + "#" + occurrence));
        P = groups.peek().id.hashCode();
    }

    // end of a group (false) or of a node (true)
    public void p(boolean node) {
        if (node) {
            nodes.pop();
        } else {
            groups.pop();
            P = groups.peek().id.hashCode();
        }
        endRead();
    }

    public void startRestartGroup(int key) {
        Q(key);
        LayoutNode wrapper = new LayoutNode("Scope");
        if (replaceTarget != null) {
            groups.pop();
            groups.push(new Frame(replaceGroupId));
            nodes.peek().replace(replaceTarget, wrapper);
            replaceTarget = null;
        } else {
            nodes.peek().add(wrapper);
        }
        nodes.push(wrapper);
        scopes.push(new Scope(groups.peek().id, wrapper, scopes.peek(), host));
    }

    /** Ends the restart group; restart draws it again when a state it read changes. */
    public Scope endRestartGroup(Function2 restart) {
        Scope scope = scopes.pop();
        scope.restart = restart;
        nodes.pop();
        p(false);
        return scope;
    }

    // rememberedValue
    public Object G() {
        Frame frame = groups.peek();
        Object value = slots.getOrDefault(frame.id + ":" + frame.cursor++, l_2.a);
        frame.lastRead = true;
        return value;
    }

    // updateRememberedValue: the slot just read, else the next one
    public void Z(Object value) {
        Frame frame = groups.peek();
        slots.put(frame.id + ":" + (frame.lastRead ? frame.cursor - 1 : frame.cursor++), value);
        frame.lastRead = false;
    }

    /** Any other operation ends a read: a later Z then takes the next slot. */
    private void endRead() {
        groups.peek().lastRead = false;
    }

    // changed: equality against the value stored last pass
    public boolean f(Object value) {
        return !Objects.equals(swap(value), value);
    }

    // changedInstance: identity against the value stored last pass
    public boolean h(Object value) {
        return swap(value) != value;
    }

    private Object swap(Object value) {
        Frame frame = groups.peek();
        frame.lastRead = false;
        String key = frame.id + ":" + frame.cursor++;
        Object old = slots.containsKey(key) ? slots.get(key) : l_2.a;
        slots.put(key, value);
        return old;
    }

    // currentCompositionLocalMap
    public l0_2 m() {
        return new l0_2(host.locals);
    }

    // consume a composition local
    public Object k(P0_2 local) {
        return host.locals.getOrDefault(local, local.defaultValue);
    }

    // startReusableNode
    public void T() {
    }

    // createNode: added to the current node, and current until p(true)
    public void l(w0.k factory) {
        endRead();
        LayoutNode node = factory.create();
        nodes.peek().add(node);
        nodes.push(node);
    }

    // useNode
    public void c0() {
    }

    // apply a setter to the current node
    public void b(Object value, w0.e_2 setter) {
        endRead();
        setter.set(nodes.peek(), value);
    }

    /** Adds a leaf node to the current node. */
    public LayoutNode emit(String kind, X.l_2 modifier) {
        endRead();
        LayoutNode node = new LayoutNode(kind);
        node.modifier = modifier;
        nodes.peek().add(node);
        return node;
    }

    /** Adds a node that is current until p(true). */
    public LayoutNode node(String kind, X.l_2 modifier) {
        LayoutNode node = emit(kind, modifier);
        nodes.push(node);
        return node;
    }

    /** Runs after this pass, like Compose's SideEffect. */
    public void afterPass(Runnable effect) {
        afterPass.add(effect);
    }
}

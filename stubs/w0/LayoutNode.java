package w0;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;

/** A node of the stand-in composer's tree: its kind, properties, modifier and children. */
public final class LayoutNode {
    public String kind;
    public LayoutNode parent;
    public X.l_2 modifier;
    public final Map<String, Object> props = new LinkedHashMap<>();
    public final List<LayoutNode> children = new ArrayList<>();

    public LayoutNode(String kind) {
        this.kind = kind;
    }

    public void add(LayoutNode child) {
        child.parent = this;
        children.add(child);
    }

    public void replace(LayoutNode old, LayoutNode replacement) {
        replacement.parent = this;
        children.set(children.indexOf(old), replacement);
    }

    /** Every node of this kind under this one (itself included), depth first. */
    public List<LayoutNode> findAll(String kind) {
        List<LayoutNode> found = new ArrayList<>();
        if (this.kind.equals(kind)) {
            found.add(this);
        }
        children.forEach(child -> found.addAll(child.findAll(kind)));
        return found;
    }

    /** The first element of the given class in this node's modifier, or null. */
    public <T> T element(Class<T> type) {
        for (X.l_2 element : X.l_2.elements(modifier)) {
            if (type.isInstance(element)) {
                return type.cast(element);
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        print(out, "");
        return out.toString();
    }

    private void print(StringBuilder out, String indent) {
        if (kind.equals("Scope") || kind.equals("Root")) {
            children.forEach(child -> child.print(out, indent));
            return;
        }
        out.append(indent).append(kind);
        props.forEach((name, value) -> out.append(' ').append(name).append('=').append(describe(value)));
        if (modifier != null && !X.l_2.elements(modifier).isEmpty()) {
            out.append(" modifier=").append(X.l_2.elements(modifier));
        }
        out.append('\n');
        children.forEach(child -> child.print(out, indent + "  "));
    }

    private static Object describe(Object value) {
        if (value instanceof Long) {
            return e0.s_2.i((Long) value);
        }
        if (value instanceof Function0) {
            return value.getClass().getSimpleName();
        }
        return value;
    }
}

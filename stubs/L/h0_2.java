package L;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Stand-in for Compose's mutable state: a read during composition subscribes the reading scope,
 * and a change of value invalidates the scopes that read it, which recompose.
 */
public final class h0_2 implements b0_2 {
    private volatile Object value;
    private final Set<Scope> readers = new LinkedHashSet<>();

    public h0_2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        p_2 composer = p_2.current;
        if (composer != null && composer.scope() != null) {
            synchronized (readers) {
                readers.add(composer.scope());
            }
        }
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        if (Objects.equals(value, newValue)) {
            return;
        }
        value = newValue;
        Scope[] toInvalidate;
        synchronized (readers) {
            toInvalidate = readers.toArray(new Scope[0]);
            readers.clear();
        }
        for (Scope scope : toInvalidate) {
            scope.invalidate();
        }
    }

    @Override
    public String toString() {
        return "MutableState(" + value + ")";
    }
}

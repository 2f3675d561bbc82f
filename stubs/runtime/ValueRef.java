package runtime;

import java.io.Serializable;

/** Kotlin's Ref.ObjectRef (a captured, mutable local) under the name the code uses. */
public final class ValueRef implements Serializable {
    public Object value;
}

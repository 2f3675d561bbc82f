package X;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Compose UI's Modifier: c chains another modifier after this one. */
public interface l_2 {
    default l_2 c(l_2 other) {
        List<l_2> chain = new ArrayList<>(elements(this));
        chain.addAll(elements(other));
        return new Element("chain", chain);
    }

    /** The elements of a modifier, in order. */
    @SuppressWarnings("unchecked")
    static List<l_2> elements(l_2 modifier) {
        if (modifier == null || modifier instanceof i_2) {
            return List.of();
        }
        if (modifier instanceof Element && ((Element) modifier).name.equals("chain")) {
            return (List<l_2>) ((Element) modifier).values[0];
        }
        return List.of(modifier);
    }
}

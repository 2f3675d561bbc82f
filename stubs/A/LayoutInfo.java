package A;

import java.util.List;

/** Stand-in for Compose's LazyListLayoutInfo: j lists the visible items. */
public final class LayoutInfo {
    public final List<u_2> j;

    public LayoutInfo(List<u_2> visibleItems) {
        this.j = visibleItems;
    }
}

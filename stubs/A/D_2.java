package A;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Compose's LazyListState. Nothing is measured here: the list marks its composed items
 * visible, from firstVisible to lastVisible (tests may narrow the range).
 */
public final class D_2 {
    public int itemCount;
    public int firstVisible;
    public int lastVisible = Integer.MAX_VALUE;

    public LayoutInfo d() {
        List<u_2> visible = new ArrayList<>();
        for (int i = firstVisible; i <= Math.min(lastVisible, itemCount - 1); i++) {
            visible.add(new u_2(i));
        }
        return new LayoutInfo(visible);
    }
}

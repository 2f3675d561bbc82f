package A;

/** Stand-in for Compose's LazyListItemInfo: a is the item's index. */
public final class u_2 {
    public final int a;

    public u_2(int index) {
        this.a = index;
    }
}

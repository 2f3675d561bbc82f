package androidx.compose.foundation.layout;

/** Stand-in for Compose's fill modifier element. */
public final class FillElement implements X.l_2 {
    public final String name;

    public FillElement(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

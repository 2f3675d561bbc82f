package E0;

/** Stand-in for Compose's TextStyle: a named size in sp. */
public final class B_2 {
    public final String name;
    public final float fontSize;

    public B_2(String name, float fontSize) {
        this.name = name;
        this.fontSize = fontSize;
    }

    @Override
    public String toString() {
        return name;
    }
}

package X;

/** Stand-in for Compose UI's Alignment. */
public final class a_2 {
    public static final a_2 l = new a_2("CenterStart");

    public final String name;

    public a_2(String name) {
        this.name = name;
    }
}

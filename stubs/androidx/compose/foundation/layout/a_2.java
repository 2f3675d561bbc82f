package androidx.compose.foundation.layout;

/** Stand-in for Compose's size and padding modifiers (dp); a fills the width, c the size. */
public final class a_2 {
    public static final FillElement a = new FillElement("fillMaxWidth");
    public static final FillElement c = new FillElement("fillMaxSize");

    public static X.l_2 a(X.l_2 modifier, float height) {
        return modifier.c(new X.Element("height", height));
    }

    public static X.l_2 c(X.l_2 modifier, float all) {
        return modifier.c(new X.Element("padding", all));
    }

    public static X.l_2 d(X.l_2 modifier, float horizontal, float vertical) {
        return modifier.c(new X.Element("padding", horizontal, vertical));
    }

    // mask bits 2, 4 and 8 leave top, end and bottom at 0
    public static X.l_2 f(X.l_2 modifier, float start, float top, float end, float bottom, int mask) {
        return modifier.c(new X.Element("padding", start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end,
                (mask & 8) != 0 ? 0f : bottom));
    }

    public static X.l_2 g(X.l_2 modifier, float size) {
        return modifier.c(new X.Element("size", size));
    }

    public static X.l_2 h(X.l_2 modifier, float width, float height) {
        return modifier.c(new X.Element("size", width, height));
    }
}

package w0;

/** Stand-in for Compose UI's ComposeUiNode.Companion. */
public final class g_2 {
    public static final g_2 g = new g_2();
}

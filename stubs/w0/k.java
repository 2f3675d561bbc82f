package w0;

/** Stand-in for Compose UI's node factory. */
public interface k {
    LayoutNode create();
}

package w0;

/** Stand-in for Compose UI's node setter. */
public interface e_2 {
    void set(LayoutNode node, Object value);
}

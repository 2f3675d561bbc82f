package L;

/** Stand-in for Compose's MutableState. */
public interface b0_2 extends O0_2 {
    void setValue(Object value);
}

package L;

/** Stand-in for Compose's State. */
public interface O0_2 {
    Object getValue();
}

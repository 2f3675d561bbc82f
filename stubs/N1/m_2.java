package N1;

/** Stand-in for Compose UI's Shape. */
public interface m_2 {
}

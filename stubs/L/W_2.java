package L;

/** Stand-in for the type of Compose's Composer.Empty marker. */
public final class W_2 {
}

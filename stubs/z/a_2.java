package z;

/** Stand-in for Compose's Arrangement.Vertical. */
public final class a_2 {
}

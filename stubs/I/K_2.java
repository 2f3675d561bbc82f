package I;

/** Stand-in for Material3's Typography: k_2 bodyMedium, o labelSmall. */
public final class K_2 {
    public final E0.B_2 k_2 = new E0.B_2("bodyMedium", 14);
    public final E0.B_2 o = new E0.B_2("labelSmall", 11);
}

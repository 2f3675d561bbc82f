package I;

/** Stand-in for Material3's LocalTypography. */
public final class L_2 {
    public static final L.P0_2 a = new L.P0_2("LocalTypography", new K_2());
}

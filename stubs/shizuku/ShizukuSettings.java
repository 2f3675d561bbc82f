package shizuku;

/** Stand-in for Shizuku's settings: the server version read before wrapping a binder. */
public final class ShizukuSettings {
    public static int version;
}

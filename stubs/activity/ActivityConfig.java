package activity;

/** Stand-in for androidx.activity's version constant. */
public final class ActivityConfig {
    public static int version;
}

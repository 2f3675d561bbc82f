package activity;

/** Stand-in for androidx.activity's OnBackPressedDispatcher. */
public final class BackDispatcher {
}

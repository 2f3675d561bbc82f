package hashing;

/** Folds a boolean into a running hash. */
public final class HashCombiner {
    public static int combine(int accumulated, int multiplier, boolean value) {
        return (accumulated + Boolean.hashCode(value)) * multiplier;
    }
}

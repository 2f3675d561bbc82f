package lifecycle;

/** Stand-in for a library's observer of a state snapshot. */
public interface ValueObserver {
    void accept(state.StateSnapshot snapshot);
}

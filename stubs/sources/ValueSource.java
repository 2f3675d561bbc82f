package sources;

/** Stand-in for a library's value source: the snapshot it holds. */
public class ValueSource {
    public state.StateSnapshot value;
}

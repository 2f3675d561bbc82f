package state;

/** Stand-in for a library's state snapshot, handed from a source to an observer. */
public class StateSnapshot {
}

package messaging;

/** Stand-in for a library's receiver of keyed replies. */
public interface Reply {
    void accept(long key, Object value);
}

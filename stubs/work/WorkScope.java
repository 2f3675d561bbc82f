package work;

/** Stand-in for a work library's scope. */
public interface WorkScope {
    boolean isActive();
}

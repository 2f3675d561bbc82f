package work;

/** Stand-in for a work library's request: what to prepare, its scope link and its key. */
public class WorkRequest {
    public Runnable prepare;
    public util.Link link;
    public Object key;

    public Object key() {
        return key;
    }
}

package work;

/** Stand-in for a work library's item: its current request and the change callback. */
public class WorkItem {
    public WorkRequest current;
    public Runnable onChange;
}

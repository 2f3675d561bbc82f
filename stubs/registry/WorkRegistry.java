package registry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.function.Consumer;

import work.WorkItem;

/** Stand-in for a work library's registry: active and pending items, keys, and a dispatcher. */
public class WorkRegistry {
    public final HashSet<WorkItem> active = new HashSet<>();
    public final HashSet<WorkItem> pending = new HashSet<>();
    public final HashMap<Object, WorkItem> byKey = new HashMap<>();
    private final Consumer<WorkItem> consumer;

    public WorkRegistry(Consumer<WorkItem> consumer) {
        this.consumer = consumer;
    }

    public void dispatch(WorkItem item) {
        consumer.accept(item);
    }
}

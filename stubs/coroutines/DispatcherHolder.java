package coroutines;

import scheduling.SchedulerDispatcher;

/** Holder of kotlinx's default dispatcher, under the name the code uses. */
public final class DispatcherHolder {
    public static final SchedulerDispatcher dispatcher = new SchedulerDispatcher();
}

package scheduling;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Holder of kotlinx's default dispatcher, under the name the code uses. */
public final class SchedulerDispatcher {
    public final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
}

package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx's launch with its default mask (2: default start); hands on to kotlinx-coroutines-core. */
public final class Builders {
    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, CoroutineContext context, functions.Function2 block, int mask) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) block);
    }
}

package suspending;

import kotlin.coroutines.Continuation;

/** Kotlin's SuspendLambda under the name the code uses; hands on to kotlin-stdlib. */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    protected SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}

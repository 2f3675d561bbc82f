package runtime;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics.checkNotNull; hands on to kotlin-stdlib. */
public final class Checks {
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}

package runtime;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under another name the code uses; hands on to kotlin-stdlib. */
public final class Strings {
    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}

package P3;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the name FileProvider uses; hands on to kotlin-stdlib. */
public final class h_2 {
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}

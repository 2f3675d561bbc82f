package util;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics.areEqual under the name History uses; hands on to kotlin-stdlib. */
public final class Strings {
    public static boolean equal(String first, String second) {
        return Intrinsics.areEqual(first, second);
    }
}

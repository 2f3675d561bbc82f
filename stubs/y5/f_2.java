package y5;

import kotlin.text.StringsKt;

/** Kotlin's String helpers (take, drop, isBlank); hands on to kotlin-stdlib. */
public final class f_2 {
    public static String e0(String text, int count) {
        return StringsKt.take(text, count);
    }

    public static String T(String text, int count) {
        return StringsKt.drop(text, count);
    }

    public static boolean Y(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}

package X3;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.contains; hands on to kotlin-stdlib. */
public final class k {
    public static boolean H(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}

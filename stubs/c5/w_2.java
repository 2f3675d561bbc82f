package c5;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's mapOf(vararg pairs); hands on to kotlin-stdlib. */
public final class w_2 {
    @SuppressWarnings("unchecked")
    public static Map<Object, Object> E0(b5.g_2[] pairs) {
        Pair<Object, Object>[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = new Pair<>(pairs[i].a, pairs[i].b);
        }
        return MapsKt.mapOf(converted);
    }
}

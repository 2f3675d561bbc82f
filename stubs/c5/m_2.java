package c5;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's List.lastIndex; hands on to kotlin-stdlib. */
public final class m_2 {
    public static int S(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }
}

package messaging;

import android.util.LongSparseArray;

/** Stand-in for a library's delivery of keyed replies: each entry, in key order. */
public final class Replies {
    public static void deliver(Reply reply, LongSparseArray<?> entries) {
        for (int i = 0; i < entries.size(); i++) {
            reply.accept(entries.keyAt(i), entries.valueAt(i));
        }
    }
}

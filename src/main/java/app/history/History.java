/*
 * Holds one history record as a value object: equals compares all five fields, and hashCode mixes
 * in each of them in the same order, so equal records hash alike.
 */
package app.history;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class History {
    public final long id;
    public final String content;
    public final String time;
    /**
     * Unlike the other fields, top can be reassigned, and both equals and hashCode read it, so
     * changing it on a record held in a hash-based collection changes that record's hash.
     */
    public boolean top;
    public final String type;

    public History(long id, String content, String time, boolean top, String type) {
        this.id = id;
        this.content = content;
        this.time = time;
        this.top = top;
        this.type = type;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof History)) return false;
        History other = (History) o;
        return this.id == other.id &&
               Intrinsics.areEqual(this.content, other.content) &&
               Intrinsics.areEqual(this.time, other.time) &&
               this.top == other.top &&
               Intrinsics.areEqual(this.type, other.type);
    }

    @Override
    public final int hashCode() {
        // Each partial result is multiplied by 31 before the next field's hash is added, so the
        // order of fields affects the final value.
        int result = Long.hashCode(this.id) * 31;
        result = (this.content.hashCode() + result) * 31;
        // folds the top flag into the running hash
        result = HashCombiner.combine((this.time.hashCode() + result) * 31, 31, this.top);
        return this.type.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "History(id=" + this.id +
               ", content=" + this.content +
               ", time=" + this.time +
               ", top=" + this.top +
               ", type=" + this.type + ")";
    }
}

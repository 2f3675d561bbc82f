package org.apache.tika.pipes.pipesiterator;

/** Stand-in for Tika's TotalCounter: counts the items of a pipes iterator. */
public interface TotalCounter {
    void startTotalCount();

    /** Null while the count is still running. */
    Long getTotalCount();
}

package org.apache.tika.pipes.async;

import org.apache.tika.pipes.pipesiterator.TotalCounter;

/** Stand-in for Tika's AsyncProcessor total-count lambda: counts, polling every 500 ms. */
public class AsyncProcessor {
    public volatile Long totalCount;

    public static void a(AsyncProcessor processor, TotalCounter counter) {
        counter.startTotalCount();
        try {
            while ((processor.totalCount = counter.getTotalCount()) == null) {
                Thread.sleep(500);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

/*
 * Receiving side of a channel: cancel it, poll once, iterate, or suspend in receive.
 */
package app.channel;

import java.util.concurrent.CancellationException;

import suspension.ContinuationFrame;

public interface ChannelEnd {
    void cancel(CancellationException cancellationException);

    Object poll();

    ElementIterator iterator();

    Object receive(ContinuationFrame frame);
}

/*
 * Sending side of a channel: an immediate offer, or a send that may suspend.
 */
package app.channel;

import kotlin.coroutines.Continuation;

public interface Sender {
    Object offerValue(Object obj);

    Object sendValue(Object obj, Continuation continuation);
}

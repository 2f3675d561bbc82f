/*
 * Wraps a single Waiter in an immutable holder whose text form shows the waiter.
 */
package app.channel;

import jobs.Waiter;

public final class WaiterHolder {

    public final Waiter waiter;

    public WaiterHolder(Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}

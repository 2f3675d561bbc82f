/*
 * Serializes the inherited acquire and release behind one private lock, so only one thread at a
 * time can take an instance from or return one to the pool.
 */
package app.pool;

import T0.ClipColors;

public final class SynchronizedPool extends ClipColors {
    public final Object lock = new Object();

    public SynchronizedPool() {
        super(12);
    }

    @Override
    public final Object acquire() {
        synchronized (this.lock) {
            Object acquired = super.acquire();
            return acquired;
        }
    }

    @Override
    public final boolean release(Object instance) {
        boolean released;
        synchronized (this.lock) {
            released = super.release(instance);
        }
        return released;
    }
}

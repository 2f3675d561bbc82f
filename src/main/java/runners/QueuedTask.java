package runners;

import app.clipboard2.ChannelHandler;

/** Hands "not implemented" to the handler wrapped by a kind-3 ChannelHandler, on the thread that runs it. */
public final class QueuedTask implements Runnable {
    public final Object wrapper;
    public final int kind;

    public QueuedTask(Object wrapper, int kind) {
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ChannelHandler) ((ChannelHandler) wrapper).target).notImplemented();
    }
}

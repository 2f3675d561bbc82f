package callbacks;

import app.clipboard2.ChannelHandler;

/** Hands an error to the handler wrapped by a kind-3 ChannelHandler, on the thread that runs it. */
public final class ReplyTask implements Runnable {
    public final Object wrapper;
    public final String errorCode;
    public final String message;
    public final Object details;
    public final int kind;

    public ReplyTask(Object wrapper, String errorCode, String message, Object details, int kind) {
        this.wrapper = wrapper;
        this.errorCode = errorCode;
        this.message = message;
        this.details = details;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ChannelHandler) ((ChannelHandler) wrapper).target).error(errorCode, message, details);
    }
}

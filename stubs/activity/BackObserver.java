package activity;

import lifecycle.LifecycleHost;

/** Stand-in for androidx.activity's lifecycle observer that ties a back dispatcher to its host. */
public final class BackObserver {
    public final BackDispatcher dispatcher;
    public final LifecycleHost host;

    public BackObserver(BackDispatcher dispatcher, LifecycleHost host) {
        this.dispatcher = dispatcher;
        this.host = host;
    }
}

package N1;

import app.connectivity.PackageChangeReceiver;

/** Stream handler of the app-events channel: gives the package receiver its sink while listened to. */
public final class ResultCallback implements S4.StreamHandler {
    public final PackageChangeReceiver receiver;

    public ResultCallback(PackageChangeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onListen(S4.EventSink events) {
        receiver.eventSink = events;
    }

    @Override
    public void onCancel() {
        receiver.eventSink = null;
    }
}

/*
 * Listens for default-network changes and forwards each one as a connectivity list to the
 * receiver's event sink, always from a task posted to the receiver's Handler.
 */
package y4;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;

import java.util.List;

import app.connectivity.PackageChangeReceiver;
import u.ConnectivityHost;

/** Default-network callback that pushes each change to the receiver's sink on the main thread. */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final PackageChangeReceiver receiver;

    public ConnectivityCallback(PackageChangeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onAvailable(Network network) {
        // null makes the posted task query the host when it runs, so the list reflects the network
        // state at delivery time.
        push(null);
    }

    @Override
    public void onLost(Network network) {
        // A lost network is reported as ["none"] without asking the host.
        push(List.of("none"));
    }

    private void push(Object result) {
        ((Handler) receiver.actions).post(() -> {
            S4.EventSink sink = receiver.eventSink;
            // The sink is read when the task runs, not when it is posted; if it is null by then,
            // the update is dropped.
            if (sink != null) {
                sink.success(result != null ? result : ((ConnectivityHost) receiver.host).getConnectivityResult());
            }
        });
    }
}

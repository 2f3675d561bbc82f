/*
 * Turns the default network's transports into the list of type names the connectivity stream
 * sends. The ConnectivityManager is held as an Object and cast on each call.
 */
package u;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

/** Reads the active network's transports as the connectivity result ("none" without a network). */
public final class ConnectivityHost {
    public final Object service;

    public ConnectivityHost(ConnectivityManager service) {
        this.service = service;
    }

    public Object getConnectivityResult() {
        ConnectivityManager manager = (ConnectivityManager) service;
        List<String> types = new ArrayList<>();
        Network network = manager.getActiveNetwork();
        // No active network, or one whose capabilities are unavailable, yields ["none"].
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        if (capabilities == null) {
            types.add("none");
            return types;
        }
        // The checks run in a fixed order and each match adds a name, so Wi-Fi carrying a VPN
        // gives ["wifi", "vpn"].
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) types.add("wifi");
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) types.add("mobile");
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) types.add("ethernet");
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) types.add("vpn");
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) types.add("bluetooth");
        // A network with none of the five checked transports gives ["other"], so the returned list
        // is never empty.
        if (types.isEmpty()) types.add("other");
        return types;
    }
}

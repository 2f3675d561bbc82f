/*
 * Robolectric tests of two event streams the application serves to Dart: package install and
 * removal events, which also update the cached app list, and connectivity updates. Each test acts
 * as the Dart side by installing a handler on the messenger that records the first decoded value
 * of every envelope, then sends "listen" on the channel. Broadcasts are followed by idling the
 * main looper, so receivers and posted tasks have run before the asserts.
 */
package top.torbeto.clipshare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import L.AppList;
import messaging.MethodCodec;

@RunWith(RobolectricTestRunner.class)
public class AppEventsTest {
    final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    final List<Object> events = new CopyOnWriteArrayList<>();

    void listen(String channel) {
        // Only the first element of each decoded envelope is kept, which is the event payload.
        MyApplication.messenger.setDartHandler(channel, (message, reply) -> events.add(MethodCodec.INSTANCE.decodeEnvelope(message)[0]));
        // A successful listen answers with a success envelope holding null, which decodes as
        // [null].
        assertArrayEquals(new Object[]{null}, DartSide.call(channel, "listen", null));
    }

    void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static List<Object> packages(AppList list) {
        // Reduces the cached app maps to package names in list order, e.g. ["c.d", "e.f"].
        return ((List<Map<String, Object>>) list.apps).stream().map(m -> m.get("packageName")).collect(Collectors.toList());
    }

    @Test
    public void appListFollowsInstallsAndRemovals() {
        listen(MyApplication.APP_EVENTS);
        AppList list = (AppList) app.packageReceiver.host;
        // The list is seeded directly, with immutable maps inside a mutable list, so the receiver
        // can add and remove entries.
        list.apps = new ArrayList<>(List.of(Map.of("packageName", "a.b"), Map.of("packageName", "c.d")));
        broadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:a.b")));
        assertEquals(List.of("c.d"), packages(list));
        // After a removal the list reports loading, and the add below clears that flag again.
        assertTrue(list.isLoading());
        assertEquals(Map.of("packageName", "a.b", "event", "removed"), events.get(0));

        PackageInfo info = new PackageInfo();
        info.packageName = "e.f";
        // The package must exist in the shadow package manager before the ADDED broadcast, so the
        // receiver can look it up and append it.
        shadowOf(app.getPackageManager()).installPackage(info);
        broadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:e.f")));
        assertEquals(List.of("c.d", "e.f"), packages(list));
        assertFalse(list.isLoading());
        assertEquals(Map.of("packageName", "e.f", "event", "added"), events.get(1));

        // A CHANGED action and a null intent are delivered straight to the receiver; neither adds
        // an event nor alters the list, so the count stays at 2.
        app.packageReceiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_CHANGED, Uri.parse("package:c.d")));
        app.packageReceiver.onReceive(app, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, events.size());
        assertEquals(List.of("c.d", "e.f"), packages(list));
    }

    @Test
    public void connectivityStatusStreamsWhileListened() {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // A connectivity broadcast sent before anyone listens must produce no event.
        broadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        assertTrue(events.isEmpty());

        listen(MyApplication.NET_EVENTS);
        // Listening registers the receiver's network callback with the manager.
        assertTrue(shadowOf(manager).getNetworkCallbacks().contains(app.connectivityReceiver.networkCallback));
        // Deactivating the default network reaches the callback as a loss and is sent as ["none"];
        // after reactivation the host reads the shadow's cellular default network, giving
        // ["mobile"].
        shadowOf(manager).setDefaultNetworkActive(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("none"), events.get(events.size() - 1));
        shadowOf(manager).setDefaultNetworkActive(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("mobile"), events.get(events.size() - 1));
        int before = events.size();
        // The legacy broadcast adds exactly one more event, carrying the same reading.
        broadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        assertEquals(before + 1, events.size());
        assertEquals(List.of("mobile"), events.get(before));

        // cancel answers [null] and unregisters the callback.
        assertArrayEquals(new Object[]{null}, DartSide.call(MyApplication.NET_EVENTS, "cancel", null));
        assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());
        // A second cancel, made after the callback is already gone, must not throw.
        app.connectivityReceiver.onCancel();
    }
}

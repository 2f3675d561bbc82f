/*
 * Listens for broadcasts in one of two modes fixed by the constructor used. With the no-argument
 * constructor (mode 0), package add and remove broadcasts whose action is a key in the action map
 * update an AppList and then post an event naming the package to a ResultCallback on the main
 * looper. With the ConnectivityHost constructor (mode 1), it also acts as a stream handler:
 * onListen keeps the sink and registers a default-network callback, onCancel unregisters it, and
 * any broadcast received pushes the host's current connectivity result to the sink. In mode 0 the
 * actions, host and networkCallback fields must be assigned from outside before a broadcast
 * arrives.
 */
package app.connectivity;

import D1.EventPost;

import L.AppList;

import S4.EventSink;
import S4.StreamHandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import u.ConnectivityHost;

import y4.ConnectivityCallback;

import kotlin.text.StringsKt;

import N1.ResultCallback;

public final class PackageChangeReceiver extends BroadcastReceiver implements StreamHandler {
    /**
     * Set by onListen and read when a broadcast arrives in mode 1, so nothing is sent before the
     * first onListen.
     */
    public EventSink eventSink;
    /**
     * 0 selects package handling in onReceive; any other value, here only 1, selects connectivity
     * reporting.
     */
    public final int mode;
    // Action map in package mode; a main-thread Handler in connectivity mode.
    public Object actions;
    /**
     * An AppList in mode 0 and a ConnectivityHost in mode 1; onListen, onCancel and the mode 1
     * branch all cast it to ConnectivityHost.
     */
    public Object host;
    /**
     * Holds the ConnectivityCallback registered by onListen in mode 1, or the ResultCallback that
     * receives package events in mode 0.
     */
    public Object networkCallback;

    public PackageChangeReceiver(Context context, ConnectivityHost host) {
        this.mode = 1;
        this.actions = new Handler(Looper.getMainLooper());
        this.host = host;
    }

    public PackageChangeReceiver() {
        this.mode = 0;
    }

    @Override // S4.StreamHandler
    public void onListen(EventSink eventSink) {
        this.eventSink = eventSink;
        ConnectivityCallback connectivityCallback = new ConnectivityCallback(this);
        // Kept so onCancel can unregister this same callback instance.
        this.networkCallback = connectivityCallback;
        ((ConnectivityManager) ((ConnectivityHost) this.host).service).registerDefaultNetworkCallback(connectivityCallback);
    }

    @Override // S4.StreamHandler
    public void onCancel() {
        ConnectivityCallback connectivityCallback = (ConnectivityCallback) this.networkCallback;
        if (connectivityCallback != null) {
            ((ConnectivityManager) ((ConnectivityHost) this.host).service).unregisterNetworkCallback(connectivityCallback);
            // Cleared so a second onCancel finds null and does nothing instead of unregistering
            // again.
            this.networkCallback = null;
        }
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String packageName;
        ResultCallback callback;
        EventPost eventPost;
        switch (this.mode) {
            case 0:
                if (intent != null && ((Map) this.actions).containsKey(intent.getAction())) {
                    // The intent data is a package URI, so "package:com.example.app" becomes
                    // "com.example.app".
                    packageName = StringsKt.removePrefix(String.valueOf(intent.getData()), "package:");
                    if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.PACKAGE_REMOVED")) {
                        AppList appList = (AppList) this.host;
                        appList.getClass();
                        Intrinsics.checkNotNullParameter(packageName, "packageName");
                        appList.setLoading(true);
                        // The list is rebuilt without every entry whose "packageName" value
                        // matches, rather than edited in place; a list that was never set throws
                        // here.
                        ArrayList apps = (ArrayList) appList.apps;
                        if (apps == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("apps");
                            throw null;
                        }
                        ArrayList remaining = new ArrayList();
                        for (Object app : apps) {
                            if (!String.valueOf(((Map) app).get("packageName")).equals(packageName)) {
                                remaining.add(app);
                            }
                        }
                        appList.apps = remaining;
                    }
                    if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.PACKAGE_ADDED")) {
                        AppList appList = (AppList) this.host;
                        appList.getClass();
                        Intrinsics.checkNotNullParameter(packageName, "packageName");
                        appList.setLoading(true);
                        appList.addPackage(packageName, null);
                    }
                    callback = (ResultCallback) this.networkCallback;
                    if (callback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("callback");
                        throw null;
                    }
                    // The event name is the value the action map stores for this action; the
                    // containsKey check above ensures an entry exists, and checkNotNull still
                    // fails if that value is null.
                    Object value = ((Map) this.actions).get(intent.getAction());
                    Intrinsics.checkNotNull(value);
                    String eventName = (String) value;
                    Intrinsics.checkNotNullParameter(packageName, "packageName");
                    eventPost = new EventPost(callback, packageName, eventName, 2);
                    // The EventPost is queued on the main looper, so the callback runs after
                    // onReceive returns.
                    new Handler(Looper.getMainLooper()).post(eventPost);
                }
                break;
            default:
                EventSink eventSink = this.eventSink;
                if (eventSink != null) {
                    // Each broadcast in this mode reports the host's current connectivity result,
                    // but only while a listener is attached.
                    eventSink.success(((ConnectivityHost) this.host).getConnectivityResult());
                }
                break;
        }
    }
}

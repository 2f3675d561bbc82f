package top.torbeto.clipshare;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.Map;

import L.AppList;
import N1.ResultCallback;
import app.clipboard.ClipboardListenerPlugin;
import app.connectivity.PackageChangeReceiver;
import app.filereader.FileReaderPlugin;
import bridge.EventChannel;
import messaging.LocalMessenger;
import plugins.PluginBinding;
import u.ConnectivityHost;
import S4.MethodChannel;

/**
 * Holds the engine side the screens talk to: the messenger and the app's method channel.
 */
public class MyApplication extends Application {
    // The channel name is not in the code; this one is chosen under the app's package.
    public static final String APP_CHANNEL = "top.torbeto.clipshare/clip";
    // Event channels of the connectivity status and of app installs and removals (names chosen).
    public static final String NET_EVENTS = "top.torbeto.clipshare/connectivity_status";
    public static final String APP_EVENTS = "top.torbeto.clipshare/app_events";

    public static MethodChannel clipChannel;
    public static LocalMessenger messenger;

    public ClipboardListenerPlugin listenerPlugin;
    public FileReaderPlugin fileReader;
    public PackageChangeReceiver connectivityReceiver;
    public PackageChangeReceiver packageReceiver;

    private boolean initialized;

    @Override
    public void onCreate() {
        super.onCreate();
        // The cached "main_engine" that ProxyActivity names is warmed here, at the app's start.
        ensureInitialized();
    }

    public void ensureInitialized() {
        if (initialized) {
            return;
        }
        initialized = true;
        messenger = new LocalMessenger();
        clipChannel = new MethodChannel(messenger, APP_CHANNEL);
        listenerPlugin = new ClipboardListenerPlugin(this);
        listenerPlugin.bindCommandRunner();
        fileReader = new FileReaderPlugin();
        fileReader.onAttachedToEngine(new PluginBinding(this, messenger));

        connectivityReceiver = new PackageChangeReceiver(this, new ConnectivityHost(getSystemService(ConnectivityManager.class)));
        new EventChannel(messenger, NET_EVENTS).setStreamHandler(connectivityReceiver);
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), RECEIVER_EXPORTED);

        packageReceiver = new PackageChangeReceiver();
        // The event names are not in the code: "added" and "removed" are chosen.
        packageReceiver.actions = Map.of(Intent.ACTION_PACKAGE_ADDED, "added", Intent.ACTION_PACKAGE_REMOVED, "removed");
        packageReceiver.host = new AppList(this);
        packageReceiver.networkCallback = new ResultCallback();
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addDataScheme("package");
        registerReceiver(packageReceiver, packages, RECEIVER_EXPORTED);
        new EventChannel(messenger, APP_EVENTS).setStreamHandler((ResultCallback) packageReceiver.networkCallback);
    }
}

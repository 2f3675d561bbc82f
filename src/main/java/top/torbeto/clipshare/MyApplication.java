package top.torbeto.clipshare;

import android.app.Application;

import app.clipboard.ClipboardListenerPlugin;
import messaging.LocalMessenger;

/**
 * Holds the engine side the screens talk to: the messenger and the app's method channel.
 */
public class MyApplication extends Application {
    // The channel name is not in the code; this one is chosen under the app's package.
    public static final String APP_CHANNEL = "top.torbeto.clipshare/clip";

    public static S4.p_2 clipChannel;
    public static LocalMessenger messenger;

    public ClipboardListenerPlugin listenerPlugin;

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
        clipChannel = new S4.p_2(messenger, APP_CHANNEL);
        listenerPlugin = new ClipboardListenerPlugin(this);
        listenerPlugin.bindCommandRunner();
    }
}

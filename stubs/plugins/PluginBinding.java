package plugins;

import android.content.Context;
import messaging.BinaryMessenger;

/** Stand-in for Flutter's FlutterPluginBinding: the app context and the engine's messenger. */
public final class PluginBinding {
    public final Context applicationContext;
    public final BinaryMessenger messenger;

    public PluginBinding(Context applicationContext, BinaryMessenger messenger) {
        this.applicationContext = applicationContext;
        this.messenger = messenger;
    }
}

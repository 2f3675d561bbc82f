package plugins;

import android.content.Context;

/** Stand-in for Flutter's FlutterPluginBinding: the app context and the engine's messenger. */
public final class PluginBinding {
    public final Context applicationContext;
    public final messaging.EventChannel messenger;

    public PluginBinding(Context applicationContext, messaging.EventChannel messenger) {
        this.applicationContext = applicationContext;
        this.messenger = messenger;
    }
}

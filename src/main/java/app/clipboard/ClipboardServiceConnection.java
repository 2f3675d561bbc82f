/*
 * Receives bind callbacks for the command runner service and updates the owning plugin. On connect
 * it clears connecting and stores an ICommandRunnerService in commandRunner. On disconnect it
 * clears connecting and commandRunner and logs the event. Both callbacks reject a null name, and
 * connect also rejects a null binder.
 */
package app.clipboard;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import shizuku.ShizukuSettings;
import kotlin.jvm.internal.Intrinsics;

public final class ClipboardServiceConnection implements ServiceConnection {
    public final ClipboardListenerPlugin owner;

    public ClipboardServiceConnection(ClipboardListenerPlugin clipboardListenerPlugin) {
        this.owner = clipboardListenerPlugin;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Intrinsics.checkNotNullParameter(componentName, "name");
        Intrinsics.checkNotNullParameter(iBinder, "binder");
        this.owner.getClass();
        Log.d("ClipboardListenerPlugin", "onServiceConnected " + componentName.getClassName());
        // connecting is cleared before the lookup, so it is false even if creating the runner
        // fails.
        this.owner.connecting = false;
        try {
            ClipboardListenerPlugin clipboardListenerPlugin = this.owner;
            int version = ShizukuSettings.version;
            IInterface localInterface = iBinder.queryLocalInterface("example.clipshare.clipboard_listener.ICommandRunnerService");
            ICommandRunnerService commandRunner;
            // When queryLocalInterface returns a matching ICommandRunnerService, that object is
            // used directly. Otherwise a CommandRunnerProxy wraps the binder and sends each call
            // across it.
            if (localInterface == null || !(localInterface instanceof ICommandRunnerService)) {
                CommandRunnerProxy proxy = new CommandRunnerProxy();
                commandRunner = proxy;
                proxy.binder = iBinder;
            } else {
                commandRunner = (ICommandRunnerService) localInterface;
            }
            clipboardListenerPlugin.commandRunner = commandRunner;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        Intrinsics.checkNotNullParameter(componentName, "name");
        this.owner.connecting = false;
        // Clearing commandRunner means later users see no runner until the next connect.
        this.owner.commandRunner = null;
        this.owner.log("command runner service disconnected");
        this.owner.getClass();
        Log.w("ClipboardListenerPlugin", "onServiceDisconnected " + componentName.getClassName());
    }
}

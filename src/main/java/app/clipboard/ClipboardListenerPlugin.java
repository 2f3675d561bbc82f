package app.clipboard;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.util.Log;

import binding.BindOptions;
import remote.RemoteService;

/** Keeps the privileged command runner bound through Shizuku for the Flutter side. */
public final class ClipboardListenerPlugin {
    // The host class Shizuku runs for the command runner.
    public static final String RUNNER_HOST = "remote.CommandRunnerHost";

    public final Context context;
    public boolean connecting;
    public ICommandRunnerService commandRunner;

    public ClipboardListenerPlugin(Context context) {
        this.context = context;
    }

    public void log(String message) {
        Log.i("ClipboardListenerPlugin", message);
    }

    /** Binds the command runner when Shizuku answers and nothing is bound or binding yet. */
    public void bindCommandRunner() {
        IBinder shizuku = RemoteService.binder;
        if (connecting || commandRunner != null || shizuku == null || !shizuku.pingBinder()) {
            return;
        }
        connecting = true;
        try {
            RemoteService.bind(new BindOptions(new ComponentName(context.getPackageName(), RUNNER_HOST)), new ClipboardServiceConnection(this));
        } catch (RuntimeException e) {
            connecting = false;
            log("bind command runner failed: " + e.getMessage());
        }
    }
}

package clipboard;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.clipboard.ClipboardListenerProxy;
import app.clipboard.IClipboardListenerService;
import app.shizuku.ClipTask;
import kotlin.jvm.internal.Ref;
import top.torbeto.clipshare.clipboard_listener.service.ForegroundService;

/** Connection to the clipboard listener host: registers the service's callback once bound. */
public final class ListenerConnection implements ServiceConnection {
    public final ForegroundService service;

    public ListenerConnection(ForegroundService service) {
        this.service = service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Wrapped as ClipboardServiceConnection wraps the command runner.
        IInterface local = binder.queryLocalInterface("example.clipshare.clipboard_listener.IClipboardListenerService");
        IClipboardListenerService listener;
        if (local instanceof IClipboardListenerService) {
            listener = (IClipboardListenerService) local;
        } else {
            ClipboardListenerProxy proxy = new ClipboardListenerProxy();
            proxy.binder = binder;
            listener = proxy;
        }
        ForegroundService.listenerService = listener;
        ListenerState state = service.listenerState;
        state.listening = true;
        // The error notification's prefix: the error label.
        Ref.ObjectRef prefix = new Ref.ObjectRef();
        prefix.element = state.texts.errorLabel + ": ";
        // registerCallback blocks while the host listens, so it runs off the main thread.
        new Thread(new ClipTask(prefix, 1, service), "clipboard-listener").start();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ForegroundService.listenerService = null;
        ListenerState state = service.listenerState;
        state.listening = false;
        service.updateNotification(state.texts.warningTitle, state.texts.shizukuDisconnectedMessage);
    }
}

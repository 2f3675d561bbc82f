package remote;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;

import app.clipboard.OnClipboardChangedProxy;

/**
 * Stand-in for the clipboard listener that Shizuku would run in a privileged process. A plain
 * Binder without a local interface, so callers marshal as across processes. Code 3 registers a
 * callback (callback, useRoot, path, hiddenApi), then tells it of each primary-clip change, with the
 * change's sequence number, until code 2 stops it; code 4 starts delivery again.
 */
public final class ListenerHost extends Binder {
    static final String DESCRIPTOR = "example.clipshare.clipboard_listener.IClipboardListenerService";

    private final Context context;
    private volatile CountDownLatch stop = new CountDownLatch(1);
    private volatile boolean delivering;
    private int changes;
    public boolean useRoot;
    public boolean hiddenApi;
    public String path;
    public IBinder callback;

    public ListenerHost(Context context) {
        this.context = context;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < 2 || code > 4) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        if (code == 3) {
            register(data.readStrongBinder(), data.readInt() != 0, data.readString(), data.readInt() != 0);
        } else if (code == 2) {
            delivering = false;
            stop.countDown();
        } else {
            delivering = true;
        }
        reply.writeNoException();
        return true;
    }

    private void register(IBinder callbackBinder, boolean useRoot, String path, boolean hiddenApi) throws RemoteException {
        this.callback = callbackBinder;
        this.useRoot = useRoot;
        this.path = path;
        this.hiddenApi = hiddenApi;
        OnClipboardChangedProxy changed = new OnClipboardChangedProxy();
        changed.binder = callbackBinder;
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        ClipboardManager.OnPrimaryClipChangedListener listener = () -> {
            if (delivering) {
                try {
                    changed.notifyChanged(String.valueOf(++changes));
                } catch (RemoteException e) {
                    stop.countDown();
                }
            }
        };
        stop = new CountDownLatch(1);
        delivering = true;
        clipboard.addPrimaryClipChangedListener(listener);
        try {
            // Blocks the caller while listening, as the real host does.
            stop.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            clipboard.removePrimaryClipChangedListener(listener);
        }
    }
}

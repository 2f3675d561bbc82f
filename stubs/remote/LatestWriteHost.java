package remote;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the latest-write host that Shizuku would run in a privileged process: code 3 keeps
 * the package and its flag, code 4 returns the package, code 16777115 destroys the host.
 */
public final class LatestWriteHost extends Binder {
    static final String DESCRIPTOR = "example.clipshare.clipboard_listener.ILatestWriteClipboardPkgService";

    public volatile String packageName;
    public volatile boolean flag;
    public volatile boolean destroyed;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 3 && code != 4 && code != 16777115) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        if (code == 3) {
            packageName = data.readString();
            flag = data.readInt() != 0;
        } else if (code == 16777115) {
            destroyed = true;
        }
        reply.writeNoException();
        if (code == 4) {
            reply.writeString(packageName);
        }
        return true;
    }
}

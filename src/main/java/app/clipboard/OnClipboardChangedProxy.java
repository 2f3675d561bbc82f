/*
 * Client-side stub that reports a clipboard change. notifyChanged writes the interface token and
 * the string, sends code 1, waits for the reply and rethrows any remote exception, then recycles
 * both parcels in finally. binder must be set before the call.
 */
package app.clipboard;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class OnClipboardChangedProxy implements IOnClipboardChanged {
    public IBinder binder;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override // clipboard.IOnClipboardChanged
    public final void notifyChanged(String str) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("example.clipshare.clipboard_listener.IOnClipboardChanged");
            data.writeString(str);
            this.binder.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}

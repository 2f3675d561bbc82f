/*
 * Client-side stub for a remote clipboard listener service reached through a Binder. Each call
 * obtains request and reply parcels and writes the interface token the remote side checks. It then
 * sends a fixed transaction code with flags 0, so the call waits for a reply, rethrows any
 * exception recorded in the reply, and recycles both parcels in finally. binder must be set before
 * any call.
 */
package app.clipboard;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ClipboardListenerProxy implements IClipboardListenerService {
    public IBinder binder;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override // app.clipboard.IClipboardListenerService
    public final void stopListening() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("example.clipshare.clipboard_listener.IClipboardListenerService");
            // Code 2 stops listening, while startListening and registerCallback use 4 and 3; the
            // remote side must use the same numbers.
            this.binder.transact(2, data, reply, 0);
            // readException throws any remote exception carried in the reply, before the finally
            // block recycles the parcels.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override // app.clipboard.IClipboardListenerService
    public final void startListening() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("example.clipshare.clipboard_listener.IClipboardListenerService");
            this.binder.transact(4, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override // app.clipboard.IClipboardListenerService
    public final void registerCallback(IOnClipboardChanged callback, boolean useRoot, String filePath, boolean hiddenApi) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("example.clipshare.clipboard_listener.IClipboardListenerService");
            // Arguments are written in a fixed order the remote side must read back: the callback
            // binder, useRoot as 1 or 0, filePath, then hiddenApi as 1 or 0.
            data.writeStrongInterface(callback);
            data.writeInt(useRoot ? 1 : 0);
            data.writeString(filePath);
            data.writeInt(hiddenApi ? 1 : 0);
            this.binder.transact(3, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}

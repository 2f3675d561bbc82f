/*
 * Client-side stub for a service that holds the latest package name. setLatestPackage sends a name
 * and a flag as code 3, getLatestPackage reads a name back with code 4, and destroy sends a fixed
 * code with no arguments. Each call writes the interface token, waits for the reply, rethrows
 * remote errors and recycles both parcels in finally.
 */
package app.clipboard;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class LatestWriteClipboardPkgProxy implements ILatestWriteClipboardPkgService {
    public IBinder binder;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override // app.clipboard.ILatestWriteClipboardPkgService
    public final void destroy() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("example.clipshare.clipboard_listener.ILatestWriteClipboardPkgService");
            this.binder.transact(16777115, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override // app.clipboard.ILatestWriteClipboardPkgService
    public final void setLatestPackage(String packageName, boolean flag) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("example.clipshare.clipboard_listener.ILatestWriteClipboardPkgService");
            data.writeString(packageName);
            data.writeInt(flag ? 1 : 0);
            this.binder.transact(3, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override // app.clipboard.ILatestWriteClipboardPkgService
    public final String getLatestPackage() {
        // getLatestPackage declares no checked exceptions, so the outer catch hands any Throwable,
        // RemoteException included, to rethrow.
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("example.clipshare.clipboard_listener.ILatestWriteClipboardPkgService");
                this.binder.transact(4, data, reply, 0);
                reply.readException();
                // The string is read after readException, so a remote failure throws before any
                // value is returned.
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception escapes unwrapped whether
        // it is checked or not; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

/*
 * Client-side stub for the command runner service. execute sends a command string and a flag as
 * code 3 and returns the string the service replies with, while destroy sends another fixed code
 * with no arguments. Both write the interface token first, rethrow remote exceptions and recycle
 * their parcels in finally.
 */
package app.clipboard;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CommandRunnerProxy implements ICommandRunnerService {
    public IBinder binder;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override // app.clipboard.ICommandRunnerService
    public final String execute(String command, boolean flag) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("example.clipshare.clipboard_listener.ICommandRunnerService");
            data.writeString(command);
            data.writeInt(flag ? 1 : 0);
            this.binder.transact(3, data, reply, 0);
            reply.readException();
            // The reply string is read only after readException, so a remote failure throws
            // instead of returning a value.
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override // app.clipboard.ICommandRunnerService
    public final void destroy() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("example.clipshare.clipboard_listener.ICommandRunnerService");
            this.binder.transact(16777115, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}

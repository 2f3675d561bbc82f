/*
 * Declares a one-method binder callback and its receiving stub. The stub registers itself under
 * DESCRIPTOR and answers the interface query with that descriptor. For transaction code 1 it
 * checks the caller's interface token, reads one string, passes it to notifyChanged and writes a
 * no-exception reply. Any other code goes to Binder's default handling.
 */
package app.clipboard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Callback the privileged clipboard listener calls on each clipboard change (code 1). */
public interface IOnClipboardChanged extends IInterface {
    String DESCRIPTOR = "example.clipshare.clipboard_listener.IOnClipboardChanged";

    void notifyChanged(String str) throws RemoteException;

    /** App-side binder of the callback. */
    abstract class Stub extends Binder implements IOnClipboardChanged {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the parcel was not written for DESCRIPTOR, so
            // notifyChanged does not run for such a call.
            data.enforceInterface(DESCRIPTOR);
            notifyChanged(data.readString());
            reply.writeNoException();
            return true;
        }
    }
}

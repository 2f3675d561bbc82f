/*
 * Calls a clipboard listener service accepts: registering a change callback with its options, and
 * starting and stopping listening, each of which may fail with RemoteException.
 */
package app.clipboard;

import android.os.IInterface;
import android.os.RemoteException;

public interface IClipboardListenerService extends IInterface {
    void registerCallback(IOnClipboardChanged callback, boolean useRoot, String filePath, boolean hiddenApi) throws RemoteException;

    void startListening() throws RemoteException;

    void stopListening() throws RemoteException;
}

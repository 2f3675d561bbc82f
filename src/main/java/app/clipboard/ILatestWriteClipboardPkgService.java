/*
 * Remote calls to read and set the latest package name and to destroy the service; only
 * getLatestPackage declares no RemoteException.
 */
package app.clipboard;

import android.os.IInterface;
import android.os.RemoteException;

public interface ILatestWriteClipboardPkgService extends IInterface {
    void destroy() throws RemoteException;

    String getLatestPackage();

    void setLatestPackage(String packageName, boolean flag) throws RemoteException;
}

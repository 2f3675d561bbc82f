/*
 * Remote calls to run a command string and get a string back, and to destroy the runner.
 */
package app.clipboard;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICommandRunnerService extends IInterface {
    void destroy() throws RemoteException;

    String execute(String command, boolean flag) throws RemoteException;
}

package remote;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the command runner that Shizuku would run in a privileged process: code 3 runs the
 * command with sh -c and returns its output; code 16777115 destroys the host.
 */
public final class CommandRunnerHost extends Binder {
    static final String DESCRIPTOR = "example.clipshare.clipboard_listener.ICommandRunnerService";

    public volatile boolean destroyed;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 3 && code != 16777115) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        if (code == 16777115) {
            destroyed = true;
            reply.writeNoException();
            return true;
        }
        String command = data.readString();
        data.readInt();
        String output;
        try {
            Process process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
            try (InputStream in = process.getInputStream()) {
                output = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            process.waitFor();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        reply.writeNoException();
        reply.writeString(output);
        return true;
    }

    /**
     * The ping fails once code 16777115 has marked the host destroyed, unlike Android's Binder,
     * whose pingBinder always returns true.
     */
    @Override
    public boolean pingBinder() {
        return !destroyed;
    }
}

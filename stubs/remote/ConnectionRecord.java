package remote;

import android.content.ComponentName;
import android.content.ServiceConnection;

import java.util.HashSet;

/** Stand-in for Shizuku's record of one user service: its name and the connections bound to it. */
public final class ConnectionRecord {
    public final HashSet<ServiceConnection> connections = new HashSet<>();
    public final ComponentName componentName;
    public android.os.IBinder host;

    public ConnectionRecord(ComponentName componentName) {
        this.componentName = componentName;
    }
}

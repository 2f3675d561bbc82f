package remote;

import android.app.ActivityThread;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import app.shizuku.ClipTask;
import binding.BindOptions;

/**
 * Stand-in for Shizuku (a privileged server on the device). binder is the server's binder: null
 * means Shizuku is absent. bind creates the requested host in process, once per host class, and
 * delivers its binder to the connection on the main looper through Shizuku's connection record.
 */
public final class RemoteService {
    public static IBinder binder;
    private static final Map<String, ConnectionRecord> records = new HashMap<>();
    private static IBinder recordsServer;

    public static synchronized void bind(BindOptions options, ServiceConnection connection) {
        IBinder server = binder;
        if (server == null || !server.pingBinder()) {
            throw new IllegalStateException("binder haven't been received");
        }
        if (server != recordsServer) {
            // A new server runs new hosts.
            records.clear();
            recordsServer = server;
        }
        String hostClass = options.componentName.getClassName();
        ConnectionRecord record = records.get(hostClass);
        if (record == null || !record.host.pingBinder()) {
            record = new ConnectionRecord(options.componentName);
            record.host = createHost(hostClass);
            records.put(hostClass, record);
        }
        record.connections.add(connection);
        // A mode outside ClipTask's 0 to 16 reaches its default: the record's connected callback.
        new Handler(Looper.getMainLooper()).post(new ClipTask(record, 17, record.host));
    }

    private static IBinder createHost(String hostClass) {
        try {
            Class<?> type = Class.forName(hostClass);
            try {
                return (IBinder) type.getConstructor(Context.class).newInstance(ActivityThread.currentApplication());
            } catch (NoSuchMethodException e) {
                return (IBinder) type.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't create " + hostClass + ": " + e, e);
        }
    }
}

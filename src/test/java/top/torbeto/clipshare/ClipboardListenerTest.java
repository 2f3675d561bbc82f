/*
 * Robolectric tests of the clipboard listener stack. ForegroundService binds a listener host when
 * a RemoteService binder is set, the host registers the service's callback, and a clipboard change
 * reaches Dart as a ClipStore.CLIP_METHOD call. Other tests cover bind and register failures, the
 * ClipTask branches for a change, the command runner connection, and the proxies that marshal
 * calls into host binders. Results are read from log lines under "ForegroundService" and from the
 * foreground notification's title and text.
 */
package top.torbeto.clipshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import app.clipboard.ClipboardListenerPlugin;
import app.clipboard.ClipboardListenerProxy;
import app.clipboard.ClipboardServiceConnection;
import app.clipboard.CommandRunnerProxy;
import app.clipboard.ICommandRunnerService;
import app.clipboard.IOnClipboardChanged;
import app.clipboard.LatestWriteClipboardPkgProxy;
import app.clipboard.OnClipboardChangedProxy;
import app.shizuku.ClipTask;
import binding.BindOptions;
import remote.CommandRunnerHost;
import remote.LatestWriteHost;
import remote.ListenerHost;
import remote.RemoteService;
import store.ClipStore;
import top.torbeto.clipshare.clipboard_listener.service.ActivityChangedService;
import top.torbeto.clipshare.clipboard_listener.service.ForegroundService;

@RunWith(RobolectricTestRunner.class)
public class ClipboardListenerTest {
    /** A listener host whose register fails, as a denied privileged call does. */
    public static final class DeniedHost extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Every transaction fails with IllegalStateException("denied"), so any call routed
            // through this binder throws.
            throw new IllegalStateException("denied");
        }
    }

    @Before
    @After
    public void reset() {
        // Runs before and after each test; these static fields outlive a test, so each test starts
        // with no binder, store, listener proxy or pending request.
        RemoteService.binder = null;
        ClipStore.instance = null;
        ForegroundService.listenerService = null;
        ActivityChangedService.pendingRequest = null;
    }

    static ServiceController<ForegroundService> start(Intent intent) {
        ServiceController<ForegroundService> controller = Robolectric.buildService(ForegroundService.class, intent).create().startCommand(0, 1);
        // Idling runs the work the service posted to the main looper while it started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return controller;
    }

    static List<String> logs() {
        return ShadowLog.getLogsForTag("ForegroundService").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    static String notificationText() {
        Notification n = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getNotification(ForegroundService.NOTIFICATION_ID);
        // Joins the title and the text, e.g. "Service is running: Root mode is active".
        return n.extras.getString(Notification.EXTRA_TITLE) + ": " + n.extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void withoutShizukuTheBindIsSkipped() {
        ForegroundService service = start(new Intent()).get();
        // Without a binder the service logs the skip and leaves listenerService null, but it still
        // enters the foreground with NOTIFICATION_ID.
        assertTrue(logs().contains("bind listener skipped because Shizuku is unavailable"));
        assertNull(ForegroundService.listenerService);
        assertEquals(ForegroundService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
    }

    @Test
    public void listenerRegistersAndAClipboardChangeReachesDart() {
        RemoteService.binder = new Binder();
        DartSide dart = DartSide.on(MyApplication.APP_CHANNEL);
        // useRoot and listeningWay "hiddenApi" reach the host as its two flags, and fileName is
        // resolved under the external files directory.
        ServiceController<ForegroundService> controller = start(new Intent()
                .putExtra("useRoot", true).putExtra("listeningWay", "hiddenApi").putExtra("fileName", "clips.txt"));
        ForegroundService service = controller.get();
        Wait.until(() -> ForegroundService.listenerService != null);
        ListenerHost host = (ListenerHost) ((ClipboardListenerProxy) ForegroundService.listenerService).binder;
        // The callback is registered after the listener proxy appears, so the test waits for each
        // in turn.
        Wait.until(() -> host.callback != null);
        // The host holds the very binder of the service's callback.
        assertSame(service.callback.asBinder(), host.callback);
        assertTrue(host.useRoot);
        assertTrue(host.hiddenApi);
        assertEquals(new File(service.getExternalFilesDir(null), "clips.txt").getPath(), host.path);
        assertTrue(service.listenerState.listening);

        ClipboardManager clipboard = service.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "hello"));
        // Setting the clipboard makes the callback forward the text to Dart, and the pending
        // request stays null.
        Wait.until(() -> !dart.calls.isEmpty());
        assertEquals(ClipStore.CLIP_METHOD, dart.calls.get(0).method);
        assertEquals("hello", dart.calls.get(0).arguments);
        assertNull(ActivityChangedService.pendingRequest);
        // Root mode shows in the notification text.
        assertEquals("Service is running: Root mode is active", notificationText());

        controller.destroy();
        // After destroy the service logs the stop, and its state is cleared: it is no longer
        // listening and has no proxy.
        Wait.until(() -> logs().contains("notify Warning: Clipboard listening stopped"));
        assertFalse(service.listenerState.listening);
        assertNull(ForegroundService.listenerService);
    }

    @Test
    public void aFailedRegisterShowsTheErrorThenStopped() {
        RemoteService.binder = new Binder();
        ForegroundService service = Robolectric.buildService(ForegroundService.class).create().get();
        // Replacing bindOptions before onStartCommand makes the service bind DeniedHost, so the
        // register call throws.
        service.listenerState.bindOptions = new BindOptions(new ComponentName("x", DeniedHost.class.getName()));
        service.onStartCommand(new Intent(), 0, 1);
        Wait.until(() -> "Warning: Clipboard listening stopped".equals(notificationText()));
        // The error is logged while listening is still true; then the error and the stop notice
        // are shown in turn, and listening ends false.
        assertTrue(logs().contains("startListening: error denied listening true"));
        assertTrue(logs().contains("notify Error: Error: denied"));
        assertFalse(service.listenerState.listening);
    }

    @Test
    public void bindFailuresAreLogged() {
        RemoteService.binder = new Binder();
        ForegroundService service = Robolectric.buildService(ForegroundService.class).create().get();
        // A component class that doesn't exist can't be created, and the failure message names it.
        service.listenerState.bindOptions = new BindOptions(new ComponentName("x", "no.such.Host"));
        service.onStartCommand(new Intent(), 0, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(logs().stream().anyMatch(m -> m.startsWith("bind listener failed: can't create no.such.Host")));
        // With listenerState null, the bind task's failure message ends in "null".
        service.listenerState = null;
        new app.shizuku.BindTask(service, 0).run();
        assertTrue(logs().contains("bind listener failed: null"));
    }

    @Test
    public void clipboardChangeBranches() {
        ForegroundService service = start(new Intent()).get();
        DartSide dart = DartSide.on(MyApplication.APP_CHANNEL);
        ActivityChangedService.pendingRequest = "7";
        // The fetch fails here, so the task logs it, leaves the pending request at "7" and sends
        // nothing to Dart.
        new ClipTask("7", 0, service).run();
        assertTrue(logs().contains("fetch clipboard data failed!"));
        assertEquals("7", ActivityChangedService.pendingRequest);
        assertTrue(dart.calls.isEmpty());

        ClipStore.instance = null;
        // Without a ClipStore instance the same task throws with the store's init message.
        Exception e = assertThrows(Exception.class, () -> new ClipTask("7", 0, service).run());
        assertEquals("You must first call the init() method", e.getMessage());
    }

    @Test
    public void commandRunnerBindsRunsAndDisconnects() throws Exception {
        RemoteService.binder = new Binder();
        ClipboardListenerPlugin plugin = ((MyApplication) RuntimeEnvironment.getApplication()).listenerPlugin;
        // connecting is true from the bind call until the runner connects.
        plugin.bindCommandRunner();
        assertTrue(plugin.connecting);
        Wait.until(() -> plugin.commandRunner != null);
        assertFalse(plugin.connecting);
        assertTrue(plugin.commandRunner instanceof CommandRunnerProxy);
        // The command runs through the host, and its output comes back with the trailing newline.
        assertEquals("hi\n", plugin.commandRunner.execute("echo hi", false));
        CommandRunnerHost host = (CommandRunnerHost) ((CommandRunnerProxy) plugin.commandRunner).binder;
        plugin.commandRunner.destroy();
        assertTrue(host.destroyed);

        ClipboardServiceConnection connection = new ClipboardServiceConnection(plugin);
        ComponentName name = new ComponentName("x", ClipboardListenerPlugin.RUNNER_HOST);
        // A disconnect clears the runner.
        connection.onServiceDisconnected(name);
        assertNull(plugin.commandRunner);
        // A binder in this process gives the service itself.
        ICommandRunnerService local = new LocalRunner();
        connection.onServiceConnected(name, local.asBinder());
        assertSame(local, plugin.commandRunner);
    }

    static final class LocalRunner extends Binder implements ICommandRunnerService {
        LocalRunner() {
            // attachInterface makes queryLocalInterface return this object for that descriptor.
            attachInterface(this, "example.clipshare.clipboard_listener.ICommandRunnerService");
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public void destroy() {
        }

        @Override
        public String execute(String command, boolean flag) {
            // Echoes the command back; the test only checks that the connection returns this very
            // object.
            return command;
        }
    }

    @Test
    public void proxiesMarshalToTheHosts() throws Exception {
        LatestWriteClipboardPkgProxy latest = new LatestWriteClipboardPkgProxy();
        LatestWriteHost latestHost = new LatestWriteHost();
        latest.binder = latestHost;
        // The proxy writes the call into a parcel and the in-process host reads it, so the flag
        // and the package name arrive unchanged.
        latest.setLatestPackage("p", true);
        assertTrue(latestHost.flag);
        assertEquals("p", latest.getLatestPackage());
        latest.destroy();
        assertTrue(latestHost.destroyed);

        String[] received = new String[1];
        OnClipboardChangedProxy changed = new OnClipboardChangedProxy();
        // A Stub is used as the binder, so the change "3" goes through the full transact path
        // within this process.
        changed.binder = new IOnClipboardChanged.Stub() {
            @Override
            public void notifyChanged(String change) {
                received[0] = change;
            }
        };
        changed.notifyChanged("3");
        assertEquals("3", received[0]);

        CommandRunnerProxy runner = new CommandRunnerProxy();
        runner.binder = new DeniedHost();
        // An exception thrown in onTransact in the same process reaches the caller as the same
        // IllegalStateException, not as a RemoteException.
        assertThrows(IllegalStateException.class, () -> runner.execute("true", false));
        ClipboardListenerProxy listener = new ClipboardListenerProxy();
        listener.binder = new DeniedHost();
        assertThrows(IllegalStateException.class, listener::startListening);
    }
}

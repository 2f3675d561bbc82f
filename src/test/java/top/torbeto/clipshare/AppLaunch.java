/*
 * Walks through the app's start-up paths under Robolectric and prints what each one produced
 * instead of asserting. It covers a notification tap through ProxyActivity, the foreground
 * listener service without a privileged binder and with one, the file reader stream, and the
 * floating history window. The steps share static state, so each listener step sets
 * RemoteService.binder first, and the binder is cleared again before the file and window steps.
 */
package top.torbeto.clipshare;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Binder;

import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import app.clipboard.ClipboardListenerProxy;
import remote.ListenerHost;
import remote.RemoteService;
import top.torbeto.clipshare.clipboard_listener.service.ForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import messaging.MethodCodec;

/** The app's start under Robolectric, as RunApp runs it: each step prints what happened. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {
    @Test
    public void start() throws Exception {
        System.out.println("[start] application " + RuntimeEnvironment.getApplication().getClass().getName());

        DartSide dart = DartSide.on(MyApplication.APP_CHANNEL);
        // notifyId 7 makes the proxy report the tap to Dart before it opens the main activity.
        ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("notifyId", 7)).create().get();
        dart.calls.forEach(c -> System.out.println("[notification tap] Dart received " + c.method + " " + c.arguments));
        Intent opened = shadowOf(proxy).getNextStartedActivity();
        System.out.println("[notification tap] opened " + opened.getComponent().getClassName() + " extras " + opened.getExtras()
                + ", proxy finishing " + proxy.isFinishing());

        // With no binder the service cannot bind its listener, so only its log lines are printed.
        RemoteService.binder = null;
        ServiceController<ForegroundService> absent = Robolectric.buildService(ForegroundService.class).create().startCommand(0, 1);
        Wait.until(() -> true);
        printLogs("[listener, Shizuku absent]");
        // Destroying the first service before starting the second keeps their logs and listeners
        // apart.
        absent.destroy();

        // Setting a binder lets the service bind its listener host; the fileName extra becomes the
        // path the host receives.
        RemoteService.binder = new Binder();
        ServiceController<ForegroundService> present = Robolectric.buildService(ForegroundService.class,
                new Intent().putExtra("fileName", "clips.txt")).create().startCommand(0, 1);
        Wait.until(() -> ForegroundService.listenerService != null);
        ListenerHost host = (ListenerHost) ((ClipboardListenerProxy) ForegroundService.listenerService).binder;
        // The host's callback is set only after registration completes, so the clipboard write
        // waits for it.
        Wait.until(() -> host.callback != null);
        System.out.println("[listener, Shizuku present] host registered the callback with path " + host.path);
        // Cleared so that only the calls caused by the clipboard write are printed.
        dart.calls.clear();
        present.get().getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("t", "copied text"));
        Wait.until(() -> !dart.calls.isEmpty());
        dart.calls.forEach(c -> System.out.println("[listener, Shizuku present] Dart received " + c.method + " " + c.arguments));
        present.destroy();
        // Destroying the service stops listening, and the stop notice reaches the log
        // asynchronously, so the test waits for it before printing.
        Wait.until(() -> ClipboardListenerTest.logs().contains("notify Warning: Clipboard listening stopped"));
        printLogs("[listener, Shizuku present]");
        // Cleared so the later steps run without a binder.
        RemoteService.binder = null;

        readFile();
        floatWindow();
    }

    private static void floatWindow() throws Exception {
        // A real 8 x 6 PNG on disk gives the image row a path that can be opened.
        java.io.File image = java.io.File.createTempFile("clip", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        DartSide dart = DartSide.on(MyApplication.APP_CHANNEL);
        // Rows in the map shape toHistory reads; the second row has an empty time and points at
        // the temporary image.
        dart.answer = java.util.List.of(
                java.util.Map.of("id", 1L, "content", "some copied text", "time", "12:00", "top", true, "type", "text"),
                java.util.Map.of("id", 2L, "content", image.getPath(), "time", "", "top", false, "type", "image"));
        // create runs onCreate, which adds the ComposeView to the window manager.
        top.torbeto.clipshare.service.HistoryFloatService service =
                Robolectric.buildService(top.torbeto.clipshare.service.HistoryFloatService.class).create().get();
        Wait.until(() -> true);
        System.out.println("[float window] collapsed:\n" + service.composeView.root);
        // Invoking action 0 is expected to unfold the panel; the wait ends once panelVisible is
        // true.
        new app.clipboard2.HistoryFloatActions(service, 0).invoke();
        Wait.until(() -> service.isExpanded());
        System.out.println("[float window] unfolded:\n" + service.composeView.root);
    }

    private static void readFile() throws Exception {
        java.io.File file = java.io.File.createTempFile("launch", ".txt");
        java.nio.file.Files.writeString(file.toPath(), "hello from a file");
        java.util.List<String> printed = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The open reply carries the name of a new channel on which the file's contents are
        // streamed.
        Object[] reply = DartSide.call(app.filereader.FileReaderPlugin.CHANNEL, app.filereader.FileReaderPlugin.OPEN_METHOD,
                java.util.Map.of("uri", android.net.Uri.fromFile(file).toString(), "session", "launch"));
        System.out.println("[file reader] open answered " + java.util.Arrays.toString(reply));
        String channel = (String) reply[0];
        // The handler is installed before listen, so no chunk arrives unhandled; a null message
        // marks the end, and every other message decodes to a byte array that is printed as text.
        MyApplication.messenger.setDartHandler(channel, (message, r) -> printed.add(message == null ? "end of stream"
                : "chunk \"" + new String((byte[]) MethodCodec.INSTANCE.decodeEnvelope(message)[0]) + "\""));
        DartSide.call(channel, "listen", null);
        Wait.until(() -> printed.contains("end of stream"));
        printed.forEach(p -> System.out.println("[file reader] Dart received " + p + " on " + channel));
    }

    private static void printLogs(String step) {
        // The log is cleared afterwards, so the next step prints only its own lines.
        ShadowLog.getLogsForTag("ForegroundService").forEach(l -> System.out.println(step + " log: " + l.msg));
        ShadowLog.clear();
    }
}

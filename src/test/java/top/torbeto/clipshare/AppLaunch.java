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

/** The app's start under Robolectric, as RunApp runs it: each step prints what happened. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {
    @Test
    public void start() {
        System.out.println("[start] application " + RuntimeEnvironment.getApplication().getClass().getName());

        DartSide dart = DartSide.on(MyApplication.APP_CHANNEL);
        ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("notifyId", 7)).create().get();
        dart.calls.forEach(c -> System.out.println("[notification tap] Dart received " + c.method + " " + c.arguments));
        Intent opened = shadowOf(proxy).getNextStartedActivity();
        System.out.println("[notification tap] opened " + opened.getComponent().getClassName() + " extras " + opened.getExtras()
                + ", proxy finishing " + proxy.isFinishing());

        RemoteService.binder = null;
        ServiceController<ForegroundService> absent = Robolectric.buildService(ForegroundService.class).create().startCommand(0, 1);
        Wait.until(() -> true);
        printLogs("[listener, Shizuku absent]");
        absent.destroy();

        RemoteService.binder = new Binder();
        ServiceController<ForegroundService> present = Robolectric.buildService(ForegroundService.class,
                new Intent().putExtra("fileName", "clips.txt")).create().startCommand(0, 1);
        Wait.until(() -> ForegroundService.listenerService != null);
        ListenerHost host = (ListenerHost) ((ClipboardListenerProxy) ForegroundService.listenerService).binder;
        Wait.until(() -> host.callback != null);
        System.out.println("[listener, Shizuku present] host registered the callback with path " + host.path);
        dart.calls.clear();
        present.get().getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("t", "copied text"));
        Wait.until(() -> !dart.calls.isEmpty());
        dart.calls.forEach(c -> System.out.println("[listener, Shizuku present] Dart received " + c.method + " " + c.arguments));
        present.destroy();
        Wait.until(() -> !present.get().listenerState.listening);
        printLogs("[listener, Shizuku present]");
        RemoteService.binder = null;
    }

    private static void printLogs(String step) {
        ShadowLog.getLogsForTag("ForegroundService").forEach(l -> System.out.println(step + " log: " + l.msg));
        ShadowLog.clear();
    }
}

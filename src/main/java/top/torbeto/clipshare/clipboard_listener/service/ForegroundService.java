/*
 * Runs as a sticky foreground service that keeps one notification posted and tracks the privileged
 * clipboard listener. onCreate prepares the shared ClipStore, the listener state with its bind
 * options and connection, and the binder callback. Each start then posts a BindTask to the main
 * thread, passing 0 the first time and 1 afterwards. The callback records each change as pending
 * and posts a ClipTask for it. onDestroy asks the listener to stop and clears the static
 * reference.
 */
package top.torbeto.clipshare.clipboard_listener.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import app.clipboard.AppConfig;
import app.clipboard.IClipboardListenerService;
import app.clipboard.IOnClipboardChanged;
import app.shizuku.BindTask;
import app.shizuku.ClipTask;
import binding.BindOptions;
import clipboard.ListenerConnection;
import clipboard.ListenerState;
import clipboard.ListeningWay;
import store.ClipStore;

/** Foreground service that keeps the privileged clipboard listener bound and reports changes. */
public class ForegroundService extends Service {
    // The host class Shizuku runs for the listener.
    public static final String LISTENER_HOST = "remote.ListenerHost";
    public static final String CHANNEL_ID = "clipboard_listener";
    public static final int NOTIFICATION_ID = 1;

    /**
     * Static so ListenerConnection can set and clear it; onDestroy reads it from here.
     */
    public static IClipboardListenerService listenerService;

    public final String tag = "ForegroundService";
    public ListenerState listenerState;
    public IOnClipboardChanged callback;
    // Set from the start intent's extras of the same names.
    public boolean useRoot;
    public ListeningWay listeningWay = ListeningWay.standard;
    public String fileName = "clipboard_listener.log";

    /**
     * Bound to the main looper, so both the binder-thread callback and onStartCommand hand their
     * tasks to the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean started;

    @Override
    public void onCreate() {
        super.onCreate();
        // An existing store is kept, for example when the service is created again in the same
        // process.
        if (ClipStore.instance == null) {
            ClipStore.init(this);
        }
        ListenerState state = new ListenerState();
        state.texts = new AppConfig();
        state.bindOptions = new BindOptions(new ComponentName(getPackageName(), LISTENER_HOST));
        state.connection = new ListenerConnection(this);
        listenerState = state;
        callback = new IOnClipboardChanged.Stub() {
            @Override
            public void notifyChanged(String change) {
                // The pending change is stored before the post, so it is already set when ClipTask
                // later runs on the main thread.
                ActivityChangedService.pendingRequest = change;
                main.post(new ClipTask(change, 0, ForegroundService.this));
            }
        };
        getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, "Clipboard listener", NotificationManager.IMPORTANCE_LOW));
        // The channel is created first, then the waiting texts are shown as the first foreground
        // notification.
        startForeground(NOTIFICATION_ID, notification(state.texts.waitingToRunningMessage, state.texts.waitingToRunningServiceMessage));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Each extra falls back to the current value, so an intent without extras keeps the
            // earlier settings. A null intent, as a sticky restart delivers, keeps them all.
            useRoot = intent.getBooleanExtra("useRoot", useRoot);
            String way = intent.getStringExtra("listeningWay");
            if (way != null) {
                // Must be exactly "standard" or "hiddenApi"; any other string makes valueOf throw
                // IllegalArgumentException.
                listeningWay = ListeningWay.valueOf(way);
            }
            String name = intent.getStringExtra("fileName");
            if (name != null) {
                fileName = name;
            }
        }
        // started is read before it is set, so only the first start passes 0.
        main.post(new BindTask(this, started ? 1 : 0));
        started = true;
        // After the process is killed, the system recreates the service and calls this again with
        // a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        IClipboardListenerService listener = listenerService;
        if (listener != null) {
            try {
                listener.stopListening();
            } catch (RemoteException e) {
                Log.w(tag, "stop listening failed", e);
            }
            // Cleared even when stopListening threw.
            listenerService = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void logMessage(String message) {
        Log.i(tag, message);
    }

    public void updateNotification(String title, String content) {
        Log.i(tag, "notify " + title + ": " + content);
        getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, notification(title, content));
    }

    /** Re-posts the state notification: running and in which mode, or waiting. */
    public void refresh() {
        AppConfig texts = listenerState.texts;
        // listening is volatile and is written by ListenerConnection on connect and disconnect.
        if (listenerState.listening) {
            updateNotification(texts.serviceRunningMessage, useRoot ? texts.rootModeMessage : texts.shizukuModeMessage);
        } else {
            updateNotification(texts.waitingToRunningMessage, texts.waitingToRunningServiceMessage);
        }
    }

    /**
     * Ongoing, so the user cannot swipe it away, and each post under NOTIFICATION_ID replaces the
     * previous notification.
     */
    private Notification notification(String title, String content) {
        return new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(content)
                .setOngoing(true)
                .build();
    }
}

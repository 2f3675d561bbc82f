/*
 * Runs one of two deferred steps on a ForegroundService, chosen by the mode given at construction.
 * Mode 0 binds the clipboard listener through RemoteService, but only when its binder answers a
 * ping. Any other mode only refreshes the service.
 */
package app.shizuku;

import clipboard.ListenerConnection;
import clipboard.ListenerState;
import app.clipboard.IClipboardListenerService;

import android.os.IBinder;

import binding.BindOptions;

import remote.RemoteService;

import kotlin.jvm.internal.Intrinsics;

import top.torbeto.clipshare.clipboard_listener.service.ForegroundService;

public final class BindTask implements Runnable {
    public final int mode;

    public final ForegroundService service;

    public BindTask(ForegroundService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void run() {
        ForegroundService service = this.service;
        switch (mode) {
            // The binder counts as available only if it is non-null and pingBinder returns true;
            // any exception thrown by the ping also counts as unavailable.
            case 0:
                IClipboardListenerService listenerService = ForegroundService.listenerService;
                boolean available;
                try {
                    IBinder binder = RemoteService.binder;
                    available = binder != null && binder.pingBinder();
                } catch (Exception e) {
                    available = false;
                }
                if (!available) {
                    service.logMessage("bind listener skipped because Shizuku is unavailable");
                    return;
                }
                // bindOptions and connection are read from the listener state; checkNotNull throws
                // NullPointerException if the state or either field is null, and the catch below
                // logs that just like a failed bind.
                try {
                    ListenerState state = service.listenerState;
                    Intrinsics.checkNotNull(state);
                    BindOptions bindOptions = state.bindOptions;
                    Intrinsics.checkNotNull(bindOptions);
                    ListenerState state2 = service.listenerState;
                    Intrinsics.checkNotNull(state2);
                    ListenerConnection connection = state2.connection;
                    Intrinsics.checkNotNull(connection);
                    RemoteService.bind(bindOptions, connection);
                    return;
                } catch (Exception e) {
                    service.logMessage("bind listener failed: " + e.getMessage());
                    return;
                }
            // Every mode other than 0 only calls refresh.
            default:
                IClipboardListenerService listenerService2 = ForegroundService.listenerService;
                service.refresh();
                return;
        }
    }
}

/*
 * Runs one of many unrelated deferred actions when executed, taking its two operands from first
 * and second and casting them to the types each mode expects. The actions include fetching
 * clipboard data, starting the clipboard listener, scheduling delayed init, forwarding values to
 * observers and handlers, returning a barcode scan result, and updating work items in a registry.
 * A wrong type in either operand shows up as a ClassCastException only when run is called. Any
 * throwable, checked or not, escapes run unchanged through rethrow.
 */
package app.shizuku;

import store.ClipStore;

import clipboard.ListenerState;
import clipboard.ListeningWay;

import lifecycle.LifecycleHost;
import lifecycle.ValueObserver;

import app.clipboard2.ChannelHandler;

import profile.DelayedInit;
import profile.Handlers;

import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.util.LongSparseArray;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallerInitializer;

import activity.BackDispatcher;
import activity.BackObserver;

import util.Link;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.apache.tika.embedder.ExternalEmbedder;
import org.apache.tika.parser.external.ExternalParser;
import org.apache.tika.pipes.async.AsyncProcessor;
import org.apache.tika.pipes.pipesiterator.TotalCounter;

import kotlin.jvm.internal.Ref;

import state.StateSnapshot;

import scanner.BarcodeScan;
import scanner.CaptureController;
import scanner.FrameData;

import imaging.YuvFrame;

import callbacks.CallbackHolder;

import logging.Logger;

import sources.ValueSource;

import messaging.Replies;
import messaging.Reply;

import fonts.FontCallback;

import work.WorkItem;
import work.WorkRequest;
import work.WorkScope;

import registry.WorkRegistry;

import remote.ConnectionRecord;

import support.ContextHolder;

import top.torbeto.clipshare.clipboard_listener.service.ActivityChangedService;
import top.torbeto.clipshare.clipboard_listener.service.ForegroundService;

// One runnable for several deferred tasks, chosen by mode.
public final class ClipTask implements Runnable {
    /**
     * First operand; its type depends on mode, as does that of second.
     */
    public final Object first;
    public final int mode;
    public final Object second;

    public ClipTask(Object first, int mode, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        try {
            // Holds the path of the saved scan image in mode 13; it stays null when saving is off
            // or writing fails, and then no image path extra is added.
            String str = null;
            switch (this.mode) {
                // ClipStore must be set up before this mode runs, or a plain Exception is thrown
                // and passed out unchecked; the service is refreshed whether or not the fetch
                // succeeds.
                case 0:
                    ClipStore clipStore = ClipStore.instance;
                    if (clipStore == null) {
                        throw new Exception("You must first call the init() method");
                    }
                    if (clipStore.fetchClipboard((String) this.first)) {
                        ActivityChangedService.pendingRequest = null;
                    } else {
                        Log.d(((ForegroundService) this.second).tag, "fetch clipboard data failed!");
                    }
                    ((ForegroundService) this.second).refresh();
                    return;
                // Starts listening with the service's root flag, a file path under the app's
                // external files directory and a flag that is true only for the hiddenApi way.
                // Whether registerCallback returns normally or throws, the code below marks the
                // state as not listening and posts the stopped notification.
                case 1:
                    ForegroundService foregroundService = (ForegroundService) this.second;
                    try {
                        Log.d(foregroundService.tag, "listening, useRoot " + foregroundService.useRoot + ", listeningWay " + foregroundService.listeningWay);
                        ForegroundService.listenerService.registerCallback(foregroundService.callback, foregroundService.useRoot, new File(foregroundService.getApplicationContext().getExternalFilesDir(null), foregroundService.fileName).getPath(), foregroundService.listeningWay == ListeningWay.hiddenApi);
                    } catch (Exception e) {
                        e.printStackTrace();
                        String tag = foregroundService.tag;
                        StringBuilder sb = new StringBuilder("startListening: error ");
                        sb.append(e.getMessage());
                        sb.append(" listening ");
                        ListenerState listenerState = foregroundService.listenerState;
                        sb.append((listenerState != null && listenerState.listening));
                        Log.i(tag, sb.toString());
                        ListenerState errorState = foregroundService.listenerState;
                        // The error text is the string held in the ObjectRef in first, followed by
                        // the exception message; if there is no listener state, fixed English
                        // titles are used.
                        foregroundService.updateNotification(errorState != null ? errorState.texts.errorTitle : "Error", (String) ((Ref.ObjectRef) this.first).element + e.getMessage());
                    }
                    ListenerState stoppedState = foregroundService.listenerState;
                    if (stoppedState != null) {
                        stoppedState.listening = false;
                    }
                    Log.i(foregroundService.tag, "startListening: stopped");
                    ListenerState finalState = foregroundService.listenerState;
                    foregroundService.updateNotification(finalState != null ? finalState.texts.warningTitle : "Stopped", finalState != null ? finalState.texts.clipboardStoppedMessage : "Clipboard listener stopped");
                    return;
                // getClass() throws NullPointerException if first is null. On API 28 or higher the
                // main-looper handler comes from Handlers.forLooper; below that a plain Handler is
                // built. DelayedInit then runs later with the context from second.
                case 2:
                    ((ProfileInstallerInitializer) this.first).getClass();
                    Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Handlers.forLooper(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                    // The delay runs from 5000 to 5999 ms.
                    handler.postDelayed(new DelayedInit((Context) this.second, 0), new Random().nextInt(1000) + 5000);
                    return;
                // Pushes the source's current value to the observer in second.
                case 3:
                    StateSnapshot snapshot = ((ValueSource) this.first).value;
                    ((ValueObserver) this.second).accept(snapshot);
                    return;
                case 4:
                    Replies.deliver((Reply) this.first, (LongSparseArray) this.second);
                    return;
                // Shows a long Toast with the message in first; a RuntimeException from Toast is
                // logged as a warning and not passed on.
                case 5:
                    Context context = (Context) ((ContextHolder) this.second).context;
                    String message = (String) this.first;
                    try {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                        return;
                    } catch (RuntimeException e) {
                        Logger.warn("Could not send crash Toast", e);
                        return;
                    }
                // Ties the back dispatcher to the host by adding a new BackObserver to the host's
                // lifecycle.
                case 6:
                    LifecycleHost host = (LifecycleHost) this.first;
                    BackDispatcher dispatcher = (BackDispatcher) this.second;
                    BackObserver observer = new BackObserver(dispatcher, host);
                    host.lifecycle.addObserver(observer);
                    return;
                case 7:
                    ((FontCallback) this.first).onFontLoaded((Typeface) this.second);
                    return;
                // Modes 8 to 10 only hand both operands to the named library helpers.
                case 8:
                    ExternalEmbedder.a((InputStream) this.first, (OutputStream) this.second);
                    return;
                case 9:
                    ExternalParser.b((Process) this.first, (InputStream) this.second);
                    return;
                case 10:
                    AsyncProcessor.a((AsyncProcessor) this.first, (TotalCounter) this.second);
                    return;
                // Modes 11 and 12 deliver a list or a map as a success result on the handler in
                // first.
                case 11:
                    ((ChannelHandler) this.first).success((ArrayList) this.second);
                    return;
                case 12:
                    ((ChannelHandler) this.first).success((Map) this.second);
                    return;
                // Mode 13 returns a barcode scan to the caller of the capture activity. If
                // saveImage is set, the whole YUV frame is compressed to JPEG at quality 90 and
                // then decoded with inSampleSize 2, which halves each side, for example 1280x720
                // becomes 640x360.
                case 13:
                    CallbackHolder callbackHolder = (CallbackHolder) this.first;
                    Object owner = callbackHolder.owner;
                    CaptureController controller = (CaptureController) owner;
                    BarcodeScan scan = (BarcodeScan) this.second;
                    if (controller.saveImage) {
                        FrameData frame = scan.source;
                        YuvFrame yuvFrame = frame.image;
                        Rect rect = new Rect(0, 0, yuvFrame.width, yuvFrame.height);
                        YuvImage yuvImage = new YuvImage(yuvFrame.data, frame.imageFormat, yuvFrame.width, yuvFrame.height, null);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                        int rotation = frame.rotation;
                        // A non-zero rotation creates a turned copy; a 90 degree turn makes
                        // 640x360 into 360x640.
                        if (rotation != 0) {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(rotation);
                            decodeByteArray = Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.getWidth(), decodeByteArray.getHeight(), matrix, false);
                        }
                        try {
                            // The bitmap is written at JPEG quality 100 to a new temp file in the
                            // activity's cache directory; on IOException only a warning is logged
                            // and str stays null.
                            File createTempFile = File.createTempFile("barcodeimage", ".jpg", controller.activity.getCacheDir());
                            FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
                            decodeByteArray.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.close();
                            str = createTempFile.getAbsolutePath();
                        } catch (IOException e) {
                            Log.w("h", "Unable to create temporary file and store bitmap! " + e);
                        }
                    }
                    Result scanResult = scan.result;
                    // The result intent always carries the text and the format; raw bytes are
                    // added only when present and non-empty.
                    Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    intent.putExtra("SCAN_RESULT", scanResult.getText());
                    intent.putExtra("SCAN_RESULT_FORMAT", scanResult.getBarcodeFormat().toString());
                    byte[] rawBytes = scanResult.getRawBytes();
                    if (rawBytes != null && rawBytes.length > 0) {
                        intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                    }
                    // Metadata extras are optional: the extension as text, the orientation as an
                    // int, the error correction level, and byte segments numbered from zero, so
                    // two segments become _0 and _1.
                    Map metadata = scanResult.getResultMetadata();
                    if (metadata != null) {
                        ResultMetadataType extensionKey = ResultMetadataType.UPC_EAN_EXTENSION;
                        if (metadata.containsKey(extensionKey)) {
                            intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(extensionKey).toString());
                        }
                        Number number = (Number) metadata.get(ResultMetadataType.ORIENTATION);
                        if (number != null) {
                            intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
                        }
                        String errorCorrectionLevel = (String) metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                        if (errorCorrectionLevel != null) {
                            intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
                        }
                        Iterable<byte[]> iterable = (Iterable) metadata.get(ResultMetadataType.BYTE_SEGMENTS);
                        if (iterable != null) {
                            int segmentIndex = 0;
                            for (byte[] segment : iterable) {
                                intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, segment);
                                segmentIndex++;
                            }
                        }
                    }
                    if (str != null) {
                        intent.putExtra("SCAN_RESULT_IMAGE_PATH", str);
                    }
                    // The controller finishes right after setting the result.
                    controller.activity.setResult(Activity.RESULT_OK, intent);
                    controller.finish();
                    return;
                // Delivers second as a success result on the handler held in the target of the
                // handler in first.
                case 14:
                    ((ChannelHandler) ((ChannelHandler) this.first).target).success(this.second);
                    return;
                // The request's prepare step runs before it becomes the item's current request;
                // onChange is then told of the change.
                case 15:
                    WorkItem workItem = (WorkItem) this.first;
                    workItem.getClass();
                    WorkRequest request = (WorkRequest) this.second;
                    request.prepare.run();
                    workItem.current = request;
                    workItem.onChange.run();
                    return;
                // Mode 16 moves the item from pending to active under the registry's lock, which
                // is also held while every dispatch call below runs.
                case 16:
                    WorkRegistry registry = (WorkRegistry) this.first;
                    WorkItem item = (WorkItem) this.second;
                    synchronized (registry) {
                        // The copy is taken before the item is added, so the item is dispatched
                        // first and each item that was already active is dispatched once after it.
                        HashSet hashSet = new HashSet((HashSet) registry.active);
                        ((HashSet) registry.pending).remove(item);
                        ((HashSet) registry.active).add(item);
                        WorkRequest current = item.current;
                        Link link;
                        // When the item has no current request, the request has no link, or the
                        // linked scope is no longer active, the request's key mapping is dropped
                        // from byKey, if it has a key.
                        if (current == null || (link = current.link) == null || !((WorkScope) link.target).isActive()) {
                            if ((item.current != null ? item.current.key() : null) != null) {
                                ((HashMap) registry.byKey).remove(item.current != null ? item.current.key() : null);
                            }
                        }
                        registry.dispatch(item);
                        Iterator it = hashSet.iterator();
                        while (it.hasNext()) {
                            registry.dispatch((WorkItem) it.next());
                        }
                    }
                    return;
                // Any mode above 16 tells every ServiceConnection in the record that its component
                // is connected, passing the binder in second.
                default:
                    ConnectionRecord record = (ConnectionRecord) this.first;
                    Iterator it2 = ((HashSet) record.connections).iterator();
                    while (it2.hasNext()) {
                        ((ServiceConnection) it2.next()).onServiceConnected(record.componentName, (IBinder) this.second);
                    }
                    return;
            }
        } catch (Throwable th) {
            // rethrow never returns; the throw keyword only marks this path as ending.
            throw rethrow(th);
        }
    }

    /**
     * Fills the same three fields with the arguments in a different order; first must be
     * Serializable here.
     */
    public ClipTask(Object second, Serializable first, int mode) {
        this.mode = mode;
        this.second = second;
        this.first = first;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so the original throwable itself is thrown,
        // not wrapped.
        throw (T) thrown;
    }
}

/*
 * Tests how channel replies travel back to Dart, plus two ClipTask dispatches. serveEcho installs
 * a handler that replies either directly or through a ChannelHandler wrapper from a worker thread,
 * and DartSide.call and messenger.dartSend decode the envelopes Dart would receive. Further tests
 * cover the restoration-data result, a barcode scan result written to the capture activity, and a
 * work item moved from pending to active in a registry.
 */
package top.torbeto.clipshare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.clipboard2.ChannelHandler;
import app.shizuku.ClipTask;
import callbacks.CallbackHolder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;
import registry.WorkRegistry;
import scanner.BarcodeScan;
import scanner.CaptureController;
import util.Link;
import work.WorkItem;
import work.WorkRequest;
import S4.MethodChannel;
import S4.Result;
import Q1.RestorationChannel;
import messaging.MethodCodec;

@RunWith(RobolectricTestRunner.class)
public class ChannelResultsTest {
    /** Answers "echo" with its arguments, "fail" with an error, anything else not implemented. */
    static void serveEcho(MethodChannel channel, boolean onBackgroundThread) {
        channel.setMethodCallHandler((call, result) -> {
            // In background mode the result is wrapped in a ChannelHandler built from the original
            // one, and the reply goes through that wrapper.
            Result answer = onBackgroundThread ? new ChannelHandler((ChannelHandler) result) : result;
            Runnable reply = () -> {
                if (call.method.equals("echo")) {
                    answer.success(call.arguments);
                } else if (call.method.equals("fail")) {
                    answer.error("E", "m", null);
                } else {
                    answer.notImplemented();
                }
            };
            if (onBackgroundThread) {
                // The worker is joined before the handler returns, so the reply call has already
                // finished on another thread when control comes back.
                Thread worker = new Thread(reply);
                worker.start();
                try {
                    worker.join();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            } else {
                reply.run();
            }
        });
    }

    @Test
    public void kindTwoRepliesWithEncodedEnvelopes() {
        serveEcho(new MethodChannel(MyApplication.messenger, "t"), false);
        // success comes back as [value], error as [code, message, details], and notImplemented as
        // a null reply.
        assertArrayEquals(new Object[]{"x"}, DartSide.call("t", "echo", "x"));
        assertArrayEquals(new Object[]{"E", "m", null}, DartSide.call("t", "fail", null));
        assertNull(DartSide.call("t", "other", null));
    }

    @Test
    public void kindThreeAnswersOnlyOnTheMainLooper() {
        serveEcho(new MethodChannel(MyApplication.messenger, "t"), true);
        // Pausing the main looper holds every task posted to it, which shows whether replies wait
        // for the main thread.
        shadowOf(Looper.getMainLooper()).pause();
        List<Object[]> replies = new ArrayList<>();
        boolean[] answered = new boolean[3];
        String[] methods = {"echo", "fail", "other"};
        for (int i = 0; i < 3; i++) {
            int index = i;
            // Each call carries 42 as its arguments, so echo is expected to return [42].
            MyApplication.messenger.dartSend("t", MethodCodec.INSTANCE.encodeMethodCall(new messaging.MethodCall(methods[i], 42)),
                    reply -> {
                        answered[index] = true;
                        replies.add(reply == null ? null : MethodCodec.INSTANCE.decodeEnvelope(reply));
                    });
        }
        // All three workers have already replied, yet no callback has fired, because the replies
        // are queued on the paused main looper.
        assertFalse(answered[0] || answered[1] || answered[2]);
        // Idling runs the queued replies in send order: echo, fail, then other.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new Object[]{42}, replies.get(0));
        assertArrayEquals(new Object[]{"E", "m", null}, replies.get(1));
        assertNull(replies.get(2));
    }

    @Test
    public void kindOneKeepsRestorationBytesOnSuccessOnly() {
        RestorationChannel restoration = new RestorationChannel();
        byte[] bytes = {1, 2};
        // On error the restoration data stays unset, and the code and message are logged in a
        // fixed sentence.
        new ChannelHandler(restoration, 1, bytes).error("E", "m", null);
        assertNull(restoration.data);
        assertTrue(ShadowLog.getLogsForTag("RestorationChannel").stream()
                .anyMatch(l -> l.msg.equals("Error E while sending restoration data to framework: m")));
        new ChannelHandler(restoration, 1, bytes).notImplemented();
        assertNull(restoration.data);
        new ChannelHandler(restoration, 1, bytes).success(null);
        // success keeps the very array that was passed in, not a copy.
        assertSame(bytes, restoration.data);
    }

    @Test
    public void clipTaskScanResultAndWorkDispatch() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        CaptureController controller = new CaptureController();
        controller.activity = activity;
        CallbackHolder holder = new CallbackHolder();
        holder.owner = controller;
        BarcodeScan scan = new BarcodeScan();
        // Empty raw bytes, an orientation of 90 and two byte segments let the test check which
        // extras are written.
        scan.result = new com.google.zxing.Result("hello", new byte[0], null, BarcodeFormat.QR_CODE);
        scan.result.putMetadata(ResultMetadataType.ORIENTATION, 90);
        scan.result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, List.of(new byte[]{1}, new byte[]{2}));
        new ClipTask(holder, 13, scan).run();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("hello", result.getStringExtra("SCAN_RESULT"));
        assertEquals("QR_CODE", result.getStringExtra("SCAN_RESULT_FORMAT"));
        // No SCAN_RESULT_BYTES extra is written, since the raw bytes are empty.
        assertFalse(result.hasExtra("SCAN_RESULT_BYTES"));
        assertEquals(90, result.getIntExtra("SCAN_RESULT_ORIENTATION", 0));
        // Segment indexes start at 0, so the second segment {2} lands under
        // SCAN_RESULT_BYTE_SEGMENTS_1.
        assertArrayEquals(new byte[]{2}, result.getByteArrayExtra("SCAN_RESULT_BYTE_SEGMENTS_1"));
        assertFalse(result.hasExtra("SCAN_RESULT_IMAGE_PATH"));
        // The activity finishes after setting RESULT_OK and the result intent.
        assertTrue(activity.isFinishing());

        List<WorkItem> dispatched = new ArrayList<>();
        // The registry's dispatch function records each dispatched item in order.
        WorkRegistry registry = new WorkRegistry(dispatched::add);
        WorkItem earlier = new WorkItem();
        // One item is already active before the task runs.
        registry.active.add(earlier);
        WorkItem item = new WorkItem();
        item.current = new WorkRequest();
        item.current.key = "k";
        item.current.link = new Link();
        item.current.link.target = (work.WorkScope) () -> false;
        registry.pending.add(item);
        registry.byKey.put("k", item);
        // Kind 16 dispatches the new item first and then the earlier active one, moves the item
        // from pending to active and drops its key.
        new ClipTask(registry, 16, item).run();
        assertEquals(Arrays.asList(item, earlier), dispatched);
        assertTrue(registry.active.contains(item));
        assertTrue(registry.pending.isEmpty());
        assertFalse(registry.byKey.containsKey("k"));
    }
}

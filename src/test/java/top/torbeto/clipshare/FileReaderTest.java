/*
 * Drives the file reader plugin over channel messages under Robolectric. open sends the open
 * method on the plugin channel and gets back the name of a per-session event channel. listen then
 * installs a Dart handler on that channel and sends "listen", so the streamed chunks land in
 * events. The tests check chunking and the end marker, open failures, a read failure and the
 * replies of a detached plugin.
 */
package top.torbeto.clipshare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filereader.FileReaderPlugin;
import messaging.MethodCodec;
import messaging.MethodCall;
import J4.BinaryReply;
import R4.IncomingMethodCallHandler;

@RunWith(RobolectricTestRunner.class)
public class FileReaderTest {
    /** Each event as its decoded envelope; the end of stream as null. */
    final List<Object[]> events = new CopyOnWriteArrayList<>();

    /**
     * Success is a one-element envelope holding the event channel name; failures come back as a
     * code, message and details triple.
     */
    static Object[] open(Map<String, Object> arguments) {
        return DartSide.call(FileReaderPlugin.CHANNEL, FileReaderPlugin.OPEN_METHOD, arguments);
    }

    void listen(String channel, int expectedEvents) {
        // The handler goes in before "listen" is sent, so chunks streamed once subscribed are
        // recorded; "listen" itself must answer a success envelope with null.
        MyApplication.messenger.setDartHandler(channel, (message, reply) ->
                events.add(message == null ? null : MethodCodec.INSTANCE.decodeEnvelope(message)));
        assertArrayEquals(new Object[]{null}, DartSide.call(channel, "listen", null));
        Wait.until(() -> events.size() >= expectedEvents);
    }

    static File file(byte[] bytes) throws IOException {
        File file = File.createTempFile("read", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void readsAUriInChunksThenEndsTheStream() throws Exception {
        // Here 10485763 bytes have 7 at index 10485760, and the assertions expect three events: a
        // full 10485760-byte chunk, then a second chunk that starts with that 7 and holds the last
        // 3 bytes, then null for the end.
        byte[] bytes = new byte[10485760 + 3];
        bytes[10485760] = 7;
        Object[] reply = open(Map.of("uri", Uri.fromFile(file(bytes)).toString(), "session", "a1"));
        assertArrayEquals(new Object[]{"uri_file_reader_event_channel/a1"}, reply);
        listen("uri_file_reader_event_channel/a1", 3);
        assertEquals(10485760, ((byte[]) events.get(0)[0]).length);
        assertArrayEquals(new byte[]{7, 0, 0}, (byte[]) events.get(1)[0]);
        assertNull(events.get(2));
    }

    @Test
    public void openFailuresAnswerPluginError() throws Exception {
        Object[] missing = open(Map.of("uri", "file:///no/such/file", "session", "a1"));
        assertEquals("PluginError", missing[0]);
        assertTrue(((String) missing[1]).contains("/no/such/file"));
        // Without a session the error carries no message and no details.
        Object[] noSession = open(Map.of("uri", Uri.fromFile(file(new byte[]{1})).toString()));
        assertArrayEquals(new Object[]{"PluginError", null, null}, noSession);
    }

    @Test
    public void aFailingReadReportsReadFileErrorAndNoEnd() {
        Uri uri = Uri.parse("content://t/x");
        // The stream throws on its first read, so open still answers with the channel, and the
        // failure arrives as a ReadFileError event carrying the exception message.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("boom");
            }
        });
        assertArrayEquals(new Object[]{"uri_file_reader_event_channel/b"}, open(Map.of("uri", uri.toString(), "session", "b")));
        listen("uri_file_reader_event_channel/b", 1);
        assertArrayEquals(new Object[]{"ReadFileError", "boom", null}, events.get(0));
        // This pumps the main looper once more so that an end marker queued there would be
        // counted; a failed read must not end the stream.
        Wait.until(() -> true);
        assertEquals(1, events.size());
    }

    @Test
    public void aDetachedPluginAnswersNullAndOtherMethodsAreNotImplemented() {
        // A null decoded reply means the method is not implemented.
        assertNull(DartSide.call(FileReaderPlugin.CHANNEL, "close", null));
        FileReaderPlugin plugin = ((MyApplication) RuntimeEnvironment.getApplication()).fileReader;
        List<Object> answers = new CopyOnWriteArrayList<>();
        plugin.onDetachedFromEngine();
        assertNull(plugin.binding);
        // Once detached, open answers a success envelope with null instead of a channel name.
        plugin.onMethodCall(new MethodCall(FileReaderPlugin.OPEN_METHOD, Map.of("uri", "x", "session", "s")),
                new app.clipboard2.ChannelHandler(new IncomingMethodCallHandler(MyApplication.clipChannel, null), 2,
                        (BinaryReply) r -> answers.add(MethodCodec.INSTANCE.decodeEnvelope(r))));
        Wait.until(() -> !answers.isEmpty());
        assertArrayEquals(new Object[]{null}, (Object[]) answers.get(0));
    }
}

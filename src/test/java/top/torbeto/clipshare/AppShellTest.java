/*
 * Robolectric tests of two small entry points: ProxyActivity, which handles notification taps, and
 * the file provider, which serves files by path. The tap tests check what reaches Dart over the
 * app channel and which intent the proxy starts. The provider tests go through the content
 * resolver and also call openFile directly.
 */
package top.torbeto.clipshare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import top.torbeto.clipshare.clipboard_listener.FileProvider;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {
    static final String AUTHORITY = "top.torbeto.clipshare.fileProvider";

    @Test
    public void notificationTapTellsDartAndOpensMain() {
        DartSide dart = DartSide.on(MyApplication.APP_CHANNEL);
        // Action, data, an extra and a flag are set so the test can check that each one is carried
        // into the main activity's intent.
        Intent tap = new Intent(Intent.ACTION_VIEW, Uri.parse("app://x")).putExtra("notifyId", 7).putExtra("k", "v")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class, tap).create().get();

        // The tap produces exactly one Dart call, onNotifyClick, whose arguments hold only
        // notifyId; the extra "k" isn't included.
        assertEquals(1, dart.calls.size());
        assertEquals("onNotifyClick", dart.calls.get(0).method);
        assertEquals(Map.of("notifyId", 7), dart.calls.get(0).arguments);
        Intent main = shadowOf(proxy).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, main.getAction());
        assertEquals(Uri.parse("app://x"), main.getData());
        assertEquals("v", main.getStringExtra("k"));
        // These extras tell the main activity to attach to the cached engine "main_engine", keep
        // that engine after the activity ends and use an opaque background.
        assertEquals("main_engine", main.getStringExtra("cached_engine_id"));
        assertFalse(main.getBooleanExtra("destroy_engine_with_activity", true));
        assertEquals("opaque", main.getStringExtra("background_mode"));
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The proxy finishes itself after starting the main activity.
        assertTrue(proxy.isFinishing());
    }

    @Test
    public void tapWithoutNotifyIdOnlyOpensMain() {
        DartSide dart = DartSide.on(MyApplication.APP_CHANNEL);
        // A notifyId of -3 is treated as absent: no Dart call is made, yet the main activity still
        // opens.
        ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class, new Intent().putExtra("notifyId", -3)).create().get();
        assertTrue(dart.calls.isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(proxy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fileProviderServesFilesByPath() throws Exception {
        Robolectric.setupContentProvider(FileProvider.class, AUTHORITY);
        // The path is relative to the working directory, and the URI repeats it after the
        // authority, so the provider resolves "target/fp/a.png".
        File file = new File("target/fp/a.png");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = Uri.parse("content://" + AUTHORITY + "/target/fp/a.png");

        try (InputStream in = resolver.openInputStream(uri)) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
        assertEquals("image/*", resolver.getType(uri));
        assertNull(resolver.query(uri, null, null, null, null));
        assertNull(resolver.insert(uri, null));
        assertEquals(0, resolver.update(uri, null, null, null));
        assertEquals(0, resolver.delete(uri, null, null));
    }

    @Test
    public void fileProviderThrowsForMissingFile() {
        FileProvider provider = Robolectric.setupContentProvider(FileProvider.class, AUTHORITY);
        // A missing file throws FileNotFoundException and logs the debug line "can not open" under
        // the tag "fileProvider".
        assertThrows(FileNotFoundException.class,
                () -> provider.openFile(Uri.parse("content://" + AUTHORITY + "/target/fp/none.png"), "r"));
        assertTrue(ShadowLog.getLogsForTag("fileProvider").stream()
                .anyMatch(l -> l.type == Log.DEBUG && l.msg.equals("can not open")));
    }
}

package top.torbeto.clipshare;

import android.app.Activity;

/**
 * The screen that hosts the Flutter UI (the UI itself can't be had here); ProxyActivity opens it.
 */
public class MainActivity extends Activity {
}

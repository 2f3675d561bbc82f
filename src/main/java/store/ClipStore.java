package store;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import top.torbeto.clipshare.MyApplication;

/** Reads the clipboard when the listener reports a change and hands the text to the Dart side. */
public final class ClipStore {
    // The Dart method's name is not in the code: "onClipboardChanged" is chosen.
    public static final String CLIP_METHOD = "onClipboardChanged";

    public static ClipStore instance;

    public final Context context;

    private ClipStore(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new ClipStore(context.getApplicationContext());
    }

    /** True when the clipboard held a clip whose text went to the Dart side; change is the listener's note of the change. */
    public boolean fetchClipboard(String change) {
        CharSequence text;
        try {
            ClipData clip = context.getSystemService(ClipboardManager.class).getPrimaryClip();
            if (clip == null || clip.getItemCount() == 0) {
                return false;
            }
            text = clip.getItemAt(0).coerceToText(context);
        } catch (SecurityException e) {
            return false;
        }
        if (text == null || text.length() == 0) {
            return false;
        }
        MyApplication.clipChannel.invokeMethod(CLIP_METHOD, text.toString(), null);
        return true;
    }
}

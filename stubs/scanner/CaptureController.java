package scanner;

import android.app.Activity;

/** Stand-in for zxing-android-embedded's CaptureManager: its activity and whether to save the image. */
public class CaptureController {
    public boolean saveImage;
    public Activity activity;

    public void finish() {
        activity.finish();
    }
}

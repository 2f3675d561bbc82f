package profile;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for AndroidX profileinstaller's delayed write of the baseline profile. There is no ART
 * runtime here to read a profile, so the write only logs that it was skipped.
 */
public final class DelayedInit implements Runnable {
    public final Context context;

    public DelayedInit(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        Log.d("ProfileInstaller", "baseline profile write skipped: no ART runtime");
    }
}

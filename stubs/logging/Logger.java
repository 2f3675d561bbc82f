package logging;

import android.util.Log;

/** Stand-in for ACRA's log: warnings go to Logcat under "ACRA". */
public final class Logger {
    public static void warn(String message, Throwable error) {
        Log.w("ACRA", message, error);
    }
}

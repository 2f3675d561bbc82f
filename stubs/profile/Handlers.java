package profile;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for AndroidX profileinstaller's handler helper: an async Handler on the looper. */
public final class Handlers {
    public static Handler forLooper(Looper looper) {
        return Handler.createAsync(looper);
    }
}

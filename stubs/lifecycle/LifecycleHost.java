package lifecycle;

import android.app.Activity;

/** Stand-in for AndroidX's ComponentActivity: an Activity with a lifecycle. */
public class LifecycleHost extends Activity {
    public final Lifecycle lifecycle = new Lifecycle();
}

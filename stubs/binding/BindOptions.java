package binding;

import android.content.ComponentName;

/** Stand-in for Shizuku's UserServiceArgs: which host class the privileged process runs. */
public final class BindOptions {
    public final ComponentName componentName;

    public BindOptions(ComponentName componentName) {
        this.componentName = componentName;
    }
}

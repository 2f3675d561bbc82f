package fonts;

import android.graphics.Typeface;

/** Stand-in for AndroidX's ResourcesCompat.FontCallback. */
public abstract class FontCallback {
    public abstract void onFontLoaded(Typeface typeface);
}

package android.support.v4.media.session;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.platform.ComposeView;

/** Stand-in for Compose's painterResource (i0) and Spacer (d). */
public final class b_2 {
    /** A painter of a drawable resource. */
    public static final class Painter {
        public final int id;
        public final Drawable drawable;

        Painter(int id, Drawable drawable) {
            this.id = id;
            this.drawable = drawable;
        }

        @Override
        public String toString() {
            return "drawable 0x" + Integer.toHexString(id);
        }
    }

    public static Painter i0(int id, L.p_2 composer) {
        Context context = (Context) composer.k(ComposeView.LocalContext);
        // Loads the drawable anew on every call, unlike Compose's painterResource, which remembers
        // its painter.
        return new Painter(id, context.getDrawable(id));
    }

    public static void d(L.p_2 composer, X.l_2 modifier) {
        composer.emit("Spacer", modifier);
    }
}

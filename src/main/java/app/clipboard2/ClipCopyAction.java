/*
 * Runs as a card action that chooses the clip by the record's type, compared case-insensitively. A
 * type of "image" treats content as a file path and turns it into a content-uri clip; any other
 * type gives plain text labelled "text". The clip becomes the primary clip, and then the copy
 * state is set to true.
 */
package app.clipboard2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.Locale;

import L.b0_2;
import app.history.History;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Puts a clip on the clipboard (its text, or its image's uri) and marks it copied. */
public final class ClipCopyAction implements Function0 {
    public final Context context;
    public final History clip;
    public final b0_2 copyState;
    public final int kind;

    public ClipCopyAction(Context context, History clip, b0_2 copyState, int kind) {
        this.context = context;
        this.clip = clip;
        this.copyState = copyState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ClipData data = clip.type.toLowerCase(Locale.ROOT).equals("image")
                ? ClipUtils.imageClip(context, clip.content) : ClipData.newPlainText("text", clip.content);
        context.getSystemService(ClipboardManager.class).setPrimaryClip(data);
        copyState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

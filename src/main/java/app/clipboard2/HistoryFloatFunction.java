/*
 * Three one-argument callbacks behind one class, chosen by kind. Kind 0 moves a
 * HistoryFloatService's collapsed handle vertically by a float delta. Kind 1 turns a collection
 * element into text, and kind 2 turns a map entry into "key=value". Both put a marker in place of
 * any element that refers back to the target itself.
 */
package app.clipboard2;

import android.util.Log;
import android.view.WindowManager;

import java.util.Map;

import kotlin.Unit;

import top.torbeto.clipshare.service.HistoryFloatService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.jvm.functions.Function1;

public final class HistoryFloatFunction implements Function1 {
    public final int kind;
    public final Object target;

    public HistoryFloatFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                float dy = ((Float) obj).floatValue();
                HistoryFloatService historyFloatService = (HistoryFloatService) this.target;
                if (!historyFloatService.lockLoc && !historyFloatService.isExpanded() && historyFloatService.viewAdded) {
                    // The delta is truncated toward zero before it is added, so 3.7 adds 3 and
                    // -2.9 adds -2. Fractions are dropped on each call, not accumulated.
                    int handleY = historyFloatService.handleY += (int) dy;
                    WindowManager.LayoutParams layoutParams = historyFloatService.mainParams;
                    if (layoutParams == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainParams");
                        throw null;
                    }
                    // x is forced back to 0 on every move, so only the vertical position changes.
                    layoutParams.x = 0;
                    layoutParams.y = handleY;
                    historyFloatService.updateViewLayout("moveHandle");
                    break;
                } else {
                    String message = "moveHandle skipped dy=" + dy + ", lockLoc=" + historyFloatService.lockLoc + ", expanded=" + historyFloatService.isExpanded() + ", viewAdded=" + historyFloatService.viewAdded;
                    Log.d(historyFloatService.tag, message);
                    break;
                }
            case 1:
                // The marker avoids calling the collection's own toString from inside itself,
                // which would recurse without end.
                return obj == ((AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(obj);
            default:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                AbstractMap map = (AbstractMap) this.target;
                StringBuilder builder = new StringBuilder();
                Object key = entry.getKey();
                // Key and value are checked separately, so an entry mapping the map to itself
                // prints as (this Map)=(this Map).
                if (key == map) {
                    key = "(this Map)";
                }
                builder.append(key);
                builder.append('=');
                Object value = entry.getValue();
                if (value == map) {
                    value = "(this Map)";
                }
                builder.append(value);
                return builder.toString();
        }
        // Only kind 0 reaches here, after its break; the other kinds return their strings
        // directly.
        return Unit.INSTANCE;
    }
}

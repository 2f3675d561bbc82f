/*
 * Bundles two unrelated zero-argument actions chosen by kind. Kind 0 reports, as a Boolean,
 * whether a position read from source falls within the last three indices of the target list. Any
 * other kind flips a boolean state holder passed as target and copies the new value into the
 * History item's top field. It then sends a "setTop" call with the item's id and new flag over
 * MyApplication.clipChannel.
 */
package app.clipboard2;

import L.b0_2;

import java.util.List;

import kotlin.Unit;

import app.history.History;

import top.torbeto.clipshare.MyApplication;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import S4.MethodChannel;

public final class FloatActionFunction implements Function0 {
    /**
     * Selects the branch in invoke: 0 for the position check, anything else for the pin toggle.
     */
    public final int kind;
    public final Object source;
    public final Object target;

    public FloatActionFunction(Object source, int kind, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        boolean nearEnd;
        Object source = this.source;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                List visibleItems = (List) ((A.D_2) source).d().j;
                if (!visibleItems.isEmpty()) {
                    source = visibleItems.get(visibleItems.size() - 1);
                } else {
                    source = null;
                }
                A.u_2 lastVisible = (A.u_2) source;
                // Falls back to -1 when the source list is empty. With a target of one or two
                // items the threshold is already -1 or lower, so the result is still true.
                int lastVisibleIndex = lastVisible != null ? lastVisible.a : -1;
                List items = (List) target;
                if (!items.isEmpty()) {
                    // Example: 10 items give lastIndex 9 and threshold 7, so position 7 returns
                    // true and position 6 returns false.
                    if (lastVisibleIndex >= CollectionsKt.getLastIndex(items) - 2) {
                        nearEnd = true;
                        return Boolean.valueOf(nearEnd);
                    }
                }
                nearEnd = false;
                return Boolean.valueOf(nearEnd);
            default:
                HistoryFloatColors defaultColors = ClipUtils.defaultColors;
                b0_2 topState = (b0_2) target;
                // The state is read, inverted and read again, so isTop is whatever the holder
                // reports after the write.
                boolean wasTop = ((Boolean) topState.getValue()).booleanValue();
                topState.setValue(Boolean.valueOf(!wasTop));
                boolean isTop = ((Boolean) topState.getValue()).booleanValue();
                B4.PinStateRevert callback = new B4.PinStateRevert(topState, 1);
                History item = (History) source;
                item.top = Boolean.valueOf(isTop);
                // clipChannel is a late-initialized static. If it was never set, this throws
                // before any message is sent, by which time the toggle and item.top have already
                // changed.
                MethodChannel channel = MyApplication.clipChannel;
                if (channel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clipChannel");
                    throw null;
                }
                Pair[] arguments = new Pair[2];
                arguments[0] = new Pair("id", item.id);
                arguments[1] = new Pair("top", item.top);
                // The reply goes to a ChannelHandler built from the item and a B4.PinStateRevert
                // over the same state holder. Unit is returned right after the call is issued.
                channel.invokeMethod("setTop", MapsKt.mapOf(arguments), new ChannelHandler(item, callback));
                return Unit.INSTANCE;
        }
    }
}

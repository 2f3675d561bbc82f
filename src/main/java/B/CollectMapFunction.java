/*
 * Produces the saved map for a SaveableMapHolder. First, if a wrapped holder is set, each pending
 * item is passed to that holder's a method. Then the wrapper's map is returned.
 */
package B;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.functions.Function2;

public final class CollectMapFunction extends p5.j implements Function2 {
    public static final CollectMapFunction instance = new CollectMapFunction(2);

    public CollectMapFunction(int i) {
        super(i);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        U.b_2 scope = (U.b_2) obj;
        SaveableMapHolder saveableMapHolder = (SaveableMapHolder) obj2;
        U.c_2 holder = (U.c_2) saveableMapHolder.wrappedHolder.getValue();
        if (holder != null) {
            Iterator it = saveableMapHolder.pendingItems.iterator();
            while (it.hasNext()) {
                holder.a(it.next());
            }
        }
        Map map = saveableMapHolder.wrapper.a();
        // An empty map is reported as null rather than as an empty map, so callers only ever
        // receive a map with entries.
        if (map.isEmpty()) {
            return null;
        }
        return map;
    }
}

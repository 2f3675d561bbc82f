/*
 * Acts as both a U.j and a U.c_2 by delegation. The U.j calls c, d and e go to a U.k wrapper built
 * from the given map and a kind-0 MapWrapperFunction. The U.c_2 calls a and b go to the holder
 * stored in wrappedHolder, which must be set first or they throw. Items added through
 * DisposableAction kind 0 gather in pendingItems until CollectMapFunction passes them to the
 * wrapped holder.
 */
package B;

import L.P0_2;
import L.h0_2;
import L.q0_2;

import java.util.LinkedHashSet;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class SaveableMapHolder implements U.j, U.c_2 {
    public final LinkedHashSet pendingItems;
    public final h0_2 wrappedHolder;
    public final U.k wrapper;

    public SaveableMapHolder(U.j parent, Map map) {
        MapWrapperFunction mapWrapperFunction = new MapWrapperFunction(parent, 0);
        P0_2 localRegistry = U.l_2.a;
        this.wrapper = new U.k(map, mapWrapperFunction);
        this.wrappedHolder = L.d_2.D(null, L.W_2.n);
        // An insertion-ordered set, so a duplicate item is kept once and items are later handed on
        // in the order they were added.
        this.pendingItems = new LinkedHashSet();
    }

    @Override // U.c_2
    public final void a(Object obj) {
        U.c_2 holder = (U.c_2) this.wrappedHolder.getValue();
        if (holder == null) {
            throw new IllegalArgumentException("null wrappedHolder");
        }
        holder.a(obj);
    }

    @Override // U.c_2
    public final void b(Object obj, T.a_2 content, L.p_2 composer, int i) {
        int changed;
        composer.R(-697180401);
        // Mask 6 covers the bits for obj. If the caller left them clear, bit 4 is set when the
        // composer's h reports a change and bit 2 otherwise. Masks 48 and 384 do the same for
        // content and this, using 32/16 and 256/128.
        if ((i & 6) == 0) {
            if (composer.h(obj)) {
                changed = 4;
                changed |= i;
            } else {
                changed = 2;
                changed |= i;
            }
        } else {
            changed = i;
        }
        if ((i & 48) == 0) {
            changed |= composer.h(content) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= composer.h(this) ? 256 : 128;
        }
        // 147 keeps bits 1, 2, 16 and 128. A result of 146 means all three arguments report 2, 16
        // and 128 with bit 1 clear, and only then can x() lead to skipping through L.
        if ((changed & 147) == 146 && composer.x()) {
            composer.L();
        } else {
            U.c_2 holder = (U.c_2) this.wrappedHolder.getValue();
            if (holder == null) {
                throw new IllegalArgumentException("null wrappedHolder");
            }
            // Masking with 126 passes on only the bits for obj and content (2 through 64),
            // dropping bit 1 and the bits for this.
            holder.b(obj, content, composer, changed & 126);
            boolean invalid = composer.h(this) | composer.h(obj);
            Object cached = composer.G();
            // The A5.e_2 cached for this key is rebuilt and stored with Z when this or obj
            // changed, or when G returns L.l_2.a.
            if (invalid || cached == L.l_2.a) {
                cached = new A5.e_2(this, 1, obj);
                composer.Z(cached);
            }
            L.d_2.c(obj, (Function1) cached, composer);
        }
        q0_2 scope = composer.r();
        if (scope != null) {
            // Stores a kind-0 ComposableBlock carrying the original flags i, so the scope can
            // replay this same call.
            scope.d = new ComposableBlock(this, obj, content, i, 0);
        }
    }

    @Override // U.j
    public final boolean c(Object obj) {
        return this.wrapper.c(obj);
    }

    @Override
    public final Object d(String str) {
        return this.wrapper.d(str);
    }

    @Override
    public final A.f_2 e(String str, Q_2 q) {
        return this.wrapper.e(str, q);
    }
}

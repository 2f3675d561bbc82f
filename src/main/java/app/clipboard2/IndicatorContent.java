/*
 * Draws a box filled with one dark colour that holds a smaller inner bar, and the alpha of both is
 * scaled by scale. The box goes through the same node-emission steps as the column in ClipCard.
 * The bar's alpha reads progress on each invoke, so it follows changes to progress.
 */
package app.clipboard2;

import L.O0_2;
import L.l0_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

/**
 * Box filled with a dark colour at alpha baseSize times scale, with an inner bar whose colour alpha
 * follows progress times scale.
 */
public final class IndicatorContent implements Function2 {
    public final float baseSize;
    public final float scale;
    /**
     * Read through getValue and cast to Number, so any numeric value works; a non-numeric value
     * throws ClassCastException.
     */
    public final O0_2 progress;

    public IndicatorContent(float baseSize, float scale, O0_2 progress) {
        this.baseSize = baseSize;
        this.scale = scale;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        L.p_2 composer = (L.p_2) composerObj;
        // Same skip test as ActionIconContent: low bits equal to 2 with composer.x() true means
        // only composer.L() runs.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            X.i_2 modifier = X.i_2.a;
            long color = e0.H_2.c(4279310375L);
            float size = baseSize;
            float scaleValue = this.scale;
            // The outer colour's alpha is baseSize times scale, clamped to 1: 0.4 at scale 1.5 gives 0.6.
            long sizeDp = e0.s_2.b(color, size * scaleValue);
            N1.m_2 alignment = e0.H_2.a_3;
            X.l_2 box = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.c, sizeDp, alignment);
            u0.y_2 measurePolicy = z.i_2.d(X.a_2.l, false);
            int compositeKeyHash = composer.P;
            l0_2 densityScope = composer.m();
            X.l_2 boxModifier = X.m_2.b(composer, box);
            w0.g_2.g.getClass();
            w0.k setCompose = w0.f_2.b;
            composer.T();
            // composer.l(setCompose) runs when composer.O is true and composer.c0() otherwise, and
            // then the measure policy, density, hash and modifier are applied.
            if (composer.O) {
                composer.l(setCompose);
            } else {
                composer.c0();
            }
            L.d_2.J(composer, measurePolicy, w0.f_2.e);
            L.d_2.J(composer, densityScope, w0.f_2.d);
            w0.e_2 setHash = w0.f_2.f;
            // The hash is written only when composer.O is true or the cached value differs from
            // compositeKeyHash.
            if (composer.O || !Intrinsics.areEqual(composer.G(), compositeKeyHash)) {
                composer.Z(compositeKeyHash);
                composer.b(compositeKeyHash, setHash);
            }
            L.d_2.J(composer, boxModifier, w0.f_2.c);
            // The bar's geometry comes from the literals 8, 4 and 24, and the same 4 is passed to
            // D.e_2.a for the bar's clip.
            X.l_2 inner = androidx.compose.foundation.layout.a_2.f(modifier, 8, 0.0F, 0.0F, 0.0F, 14);
            float padding = 4;
            // The inner bar's alpha is progress times scale: progress 0.5 at scale 2 gives 1.0.
            z.i_2.a(androidx.compose.foundation.a_2.a(G2.a_2.h(androidx.compose.foundation.layout.a_2.h(inner, padding, 24),
                    D.e_2.a(padding)), e0.s_2.b(e0.s_2.c, ((Number) progress.getValue()).floatValue() * scaleValue), alignment), composer, 0);
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}

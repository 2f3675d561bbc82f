/*
 * Draws the body of one clipboard-history card as a padded, clickable column. A header row holds a
 * type badge and pin and copy buttons, followed by an image preview or up to 260 characters of
 * text, then the clip time when it is not blank. A click on the column runs a DragStarter that
 * begins a drag of the clip. The pin and copy buttons run FloatActionFunction and ClipCopyAction
 * and draw their icons through ActionIconContent, and both share the state objects passed in. Each
 * callback is cached with composer.G and composer.Z, and is rebuilt only when a key is reported
 * changed or the slot still holds the L.l_2.a marker.
 */
package app.clipboard2;

import L.P0_2;
import L.W_2;
import L.b0_2;
import L.l0_2;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.layout.FillElement;

import app.history.History;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ClipCard implements Function3 {
    public final Context context;
    public final View view;
    public final History clip;
    public final Function0 onSelect;
    public final Function0 onDragStart;
    public final HistoryFloatStrings labels;
    public final HistoryFloatColors styles;
    /**
     * pinState and copyState each go both to a click action and to the ActionIconContent that
     * reads them to pick its icon.
     */
    public final b0_2 pinState;
    public final b0_2 copyState;

    public ClipCard(Context context, View view, History clip, Function0 onSelect, Function0 onDragStart, HistoryFloatStrings labels, HistoryFloatColors styles, b0_2 pinState, b0_2 copyState) {
        this.context = context;
        this.view = view;
        this.clip = clip;
        this.onSelect = onSelect;
        this.onDragStart = onDragStart;
        this.labels = labels;
        this.styles = styles;
        this.pinState = pinState;
        this.copyState = copyState;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        z.p_2 scope = (z.p_2) scopeObj;
        L.p_2 composer = (L.p_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        // Kotlin receiver check: a null scope throws before anything is drawn.
        Intrinsics.checkNotNullParameter(scope, "$this$Card");
        // The skip test masks with 0x11: changed 0x12 gives 16, and with composer.x() true only
        // composer.L() runs, while 0x13 gives 17 and the card is drawn.
        if ((changed & 0x11) == 16 && composer.x()) {
            composer.L();
        } else {
            X.i_2 modifier = X.i_2.a;
            D.d_2 cardPadding = D.e_2.a(16);
            FillElement fillMax = androidx.compose.foundation.layout.a_2.a;
            X.l_2 padded = G2.a_2.h(fillMax, cardPadding);
            composer.Q(-372168335);
            Context context = this.context;
            // The drag starter is rebuilt if any of context, view, clip, onSelect or onDragStart
            // is reported changed, or if the slot is still empty; otherwise the cached instance is
            // reused.
            boolean changed1 = composer.h(context) | composer.h(this.view);
            History clip = this.clip;
            boolean changed2 = changed1 | composer.h(clip) | composer.f(this.onSelect) | composer.f(this.onDragStart);
            Object rememberedValue = composer.G();
            W_2 empty = L.l_2.a;
            if (changed2 || rememberedValue == empty) {
                View view = this.view;
                History clipForStarter = this.clip;
                Context contextForStarter = this.context;
                Function0 onSelect = this.onSelect;
                Function0 onDragStart = this.onDragStart;
                // onSelect and onDragStart become DragStarter's onDragEnter and onDragDrop
                // arguments, in that order.
                DragStarter starter = new DragStarter(contextForStarter, view, clipForStarter, onSelect, onDragStart);
                composer.Z(starter);
                rememberedValue = starter;
            }
            Function0 dragStarter = (Function0) rememberedValue;
            composer.p(false);
            composer.Q(-372169658);
            Object rememberedValue1 = composer.G();
            // This action has no keys, so it is created once, when the slot is first found empty,
            // and reused afterwards.
            if (rememberedValue1 == empty) {
                rememberedValue1 = new actions.DefaultAction(3);
                composer.Z(rememberedValue1);
            }
            Function0 cardClick = (Function0) rememberedValue1;
            composer.p(false);
            M0.b_2 clickable = new M0.b_2(dragStarter, 1, cardClick);
            X.l_2 clickModifier = androidx.compose.foundation.layout.a_2.c(padded.c(new X.g_2(clickable)), 12);
            z.a_2 columnPolicy = z.f_2.a;
            z.o_2 columnMeasure = z.m_2.a(composer);
            int hash1 = composer.P;
            l0_2 density1 = composer.m();
            X.l_2 columnModifier = X.m_2.b(composer, clickModifier);
            w0.g_2.g.getClass();
            w0.k setCompose1 = w0.f_2.b;
            // Column node emission: composer.l(setCompose1) is called when composer.O is true and
            // composer.c0() otherwise, and then measure policy, density, hash and modifier are
            // applied with the w0.f_2 setters.
            composer.T();
            if (composer.O) {
                composer.l(setCompose1);
            } else {
                composer.c0();
            }
            w0.e_2 setMeasure = w0.f_2.e;
            L.d_2.J(composer, columnMeasure, setMeasure);
            w0.e_2 setDensity = w0.f_2.d;
            L.d_2.J(composer, density1, setDensity);
            w0.e_2 setHash1 = w0.f_2.f;
            // The composite hash is written only when composer.O is true or the cached value
            // differs from hash1.
            if (composer.O || !Intrinsics.areEqual(composer.G(), hash1)) {
                composer.Z(hash1);
                composer.b(hash1, setHash1);
            }
            w0.e_2 setModifier1 = w0.f_2.c;
            L.d_2.J(composer, columnModifier, setModifier1);
            // The row repeats the column's emission steps with the same setter constants. The
            // composer.p(true) after the copy button matches this row, and the final one matches
            // the column.
            z.y_2 rowPolicy = z.x_2.a(composer);
            int hash2 = composer.P;
            l0_2 density2 = composer.m();
            X.l_2 rowModifier = X.m_2.b(composer, fillMax);
            composer.T();
            if (composer.O) {
                composer.l(setCompose1);
            } else {
                composer.c0();
            }
            L.d_2.J(composer, rowPolicy, setMeasure);
            L.d_2.J(composer, density2, setDensity);
            if (composer.O || !Intrinsics.areEqual(composer.G(), hash2)) {
                composer.Z(hash2);
                composer.b(hash2, setHash1);
            }
            L.d_2.J(composer, rowModifier, setModifier1);
            // typeLabel starts as the raw type and is replaced only when the lowercased type is
            // one of the three known ones.
            String typeLabel = clip.type;
            HistoryFloatStrings labels = this.labels;
            labels.getClass();
            Locale locale = Locale.ROOT;
            String lowerType = typeLabel.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerType, "toLowerCase(...)");
            // Pick the label for the clip type; unknown types show the raw type
            int hashCode = lowerType.hashCode();
            if (hashCode != 3143036) {
                if (hashCode != 3556653) {
                    if (hashCode == 100313435 && lowerType.equals("image")) {
                        typeLabel = labels.imageType;
                    }
                } else if (lowerType.equals("text")) {
                    typeLabel = labels.textType;
                }
            } else if (lowerType.equals("file")) {
                typeLabel = labels.fileType;
            }
            HistoryFloatColors styles = this.styles;
            long accent = styles.accent;
            P0_2 localContent = I.L_2.a;
            E0.B_2 typeStyle = ((I.K_2) composer.k(localContent)).o;
            I0.k weight = I0.k.n;
            // The badge background is styles.accent at alpha 0.1 behind text drawn in full
            // styles.accent, so the badge and its text share one hue.
            X.l_2 typeBox = androidx.compose.foundation.a_2.a(G2.a_2.h(modifier, D.e_2.a), e0.s_2.b(styles.accent, 0.1F), e0.H_2.a_3);
            float typePadding = 8;
            I.J_2.b(typeLabel, androidx.compose.foundation.layout.a_2.d(typeBox, typePadding, 4), accent, 0L, weight, 0L, 0L, 0, false, 0, 0, typeStyle,
                    composer, 196608, 0, 65496);
            android.support.v4.media.session.b_2.d(composer, z.z_2.a());
            float iconSize = 34;
            X.l_2 pinBox = androidx.compose.foundation.layout.a_2.g(modifier, iconSize);
            composer.Q(406516834);
            b0_2 pinState = this.pinState;
            // The pin action is keyed on pinState and clip only; context is not a key because
            // FloatActionFunction is not given it.
            boolean changed3 = composer.f(pinState) | composer.h(clip);
            Object rememberedValue2 = composer.G();
            if (changed3 || rememberedValue2 == empty) {
                rememberedValue2 = new FloatActionFunction(clip, 1, pinState);
                composer.Z(rememberedValue2);
            }
            Function0 pinClick = (Function0) rememberedValue2;
            composer.p(false);
            // Both buttons use size 34, and ActionIconContent variant 0 here selects the pin icon.
            I.z_2.b(pinClick, pinBox, false, null, T.f_2.b(1913118929, new ActionIconContent(styles, pinState, 0), composer), composer, 196656, 28);
            X.l_2 copyBox = androidx.compose.foundation.layout.a_2.g(modifier, iconSize);
            composer.Q(406539702);
            // The copy action is keyed on context, clip and copyState, the three values
            // ClipCopyAction receives.
            boolean changed4 = composer.h(context) | composer.h(clip);
            b0_2 copyState = this.copyState;
            boolean changed5 = changed4 | composer.f(copyState);
            Object rememberedValue3 = composer.G();
            if (changed5 || rememberedValue3 == empty) {
                rememberedValue3 = new ClipCopyAction(context, clip, copyState, 1);
                composer.Z(rememberedValue3);
            }
            Function0 copyClick = (Function0) rememberedValue3;
            composer.p(false);
            // Variant 1 selects the copy icon, whose true state uses styles.success.
            I.z_2.b(copyClick, copyBox, false, null, T.f_2.b(1804998728, new ActionIconContent(styles, copyState, 1), composer), composer, 196656, 28);
            composer.p(true);
            android.support.v4.media.session.b_2.d(composer, androidx.compose.foundation.layout.a_2.a(modifier, typePadding));
            String lowerType1 = clip.type.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerType1, "toLowerCase(...)");
            // Lowercasing with Locale.ROOT means "IMAGE" also takes the image path, and the result
            // does not change with the device locale (Turkish dotless i, for example).
            boolean isImage = lowerType1.equals("image");
            String content = clip.content;
            if (isImage) {
                composer.Q(1748350098);
                ClipUtils.imagePreview(content, labels.imageUnavailable, styles, composer, 0);
                composer.p(false);
            } else {
                composer.Q(1748563378);
                // The preview is cut to at most 260 characters before layout: a 100-character clip
                // passes whole, and a 1000-character clip keeps its first 260.
                String preview = StringsKt.take(content, Math.min(260, content.length()));
                E0.B_2 contentStyle = ((I.K_2) composer.k(localContent)).k_2;
                I.J_2.b(preview, null, styles.primaryText, 0L, null, 0L, 0L, 2, false, 3, 0, contentStyle, composer, 0, 3120, 55290);
                composer.p(false);
            }
            composer.Q(1996079072);
            String time = clip.time;
            // A blank or whitespace-only time draws neither the spacer nor the text, but the group
            // opened above is closed in both cases.
            if (!StringsKt.isBlank(time)) {
                android.support.v4.media.session.b_2.d(composer, androidx.compose.foundation.layout.a_2.a(modifier, typePadding));
                E0.B_2 timeStyle = ((I.K_2) composer.k(localContent)).o;
                I.J_2.b(time, null, styles.secondaryText, 0L, null, 0L, 0L, 2, false, 1, 0, timeStyle, composer, 0, 3120, 55290);
            }
            composer.p(false);
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}

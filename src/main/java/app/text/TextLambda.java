/*
 * Holds the arguments of a TextRenderer.render call so it can be run later with a given
 * composition context; invoke passes the stored text, modifier, style, line limits, wrap and
 * overflow settings through unchanged.
 */
package app.text;

import functions.BinaryFunction;

import kotlin.Unit;

import lambdas.LambdaBase;

import modifiers.ModifierChain;

import runtime.ComposeContext;
import runtime.RuntimeHelpers;

import styles.TextStyling;

import textviews.TextRenderer;

public final class TextLambda extends LambdaBase implements BinaryFunction {
    public final TextStyling style;
    public final int overflow;
    public final boolean softWrap;
    public final String text;
    public final ModifierChain modifier;
    public final int maxLines;
    /**
     * Changed mask captured with the arguments; invoke ORs in 1 before merging, e.g. 6 becomes 7.
     */
    public final int changedFlags;
    public final int minLines;

    public TextLambda(String text, ModifierChain modifier, TextStyling style, int maxLines, boolean softWrap, int minLines, int overflow, int changedFlags) {
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.minLines = minLines;
        this.overflow = overflow;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeContext context = (ComposeContext) composer;
        ((Number) changed).intValue();
        // Flags come only from the captured mask, since the changed argument passed to invoke is
        // read and discarded.
        int flags = RuntimeHelpers.mergeChangedFlags(this.changedFlags | 1);

        boolean softWrap = this.softWrap;
        int minLines = this.minLines;
        TextRenderer.render(this.text, this.modifier, this.style, this.maxLines, softWrap, minLines, this.overflow, context, flags);
        return Unit.INSTANCE;
    }
}

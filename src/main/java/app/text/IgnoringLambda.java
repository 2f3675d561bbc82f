/*
 * Shared one-argument function that ignores its argument and returns Unit, serving as the no-op
 * placement block for EmptyMeasurePolicy.
 */
package app.text;

import functions.UnaryFunction;

import kotlin.Unit;

import lambdas.LambdaBase;

public final class IgnoringLambda extends LambdaBase implements UnaryFunction {
    public static final IgnoringLambda INSTANCE = new IgnoringLambda(1);

    @Override
    public final Object invoke(Object tent) {
        return Unit.INSTANCE;
    }

    public IgnoringLambda(int arity) {
        super(arity);
    }
}

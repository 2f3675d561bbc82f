package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The card's tap: does nothing (the card acts through its buttons and its long press). */
public final class DefaultAction implements Function0 {
    public final int kind;

    public DefaultAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}

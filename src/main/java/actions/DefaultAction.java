package actions;

import kotlin.Unit;

/** The card's tap: does nothing (the card acts through its buttons and its long press). */
public final class DefaultAction implements o5.a_2 {
    public final int kind;

    public DefaultAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        return Unit.INSTANCE;
    }
}

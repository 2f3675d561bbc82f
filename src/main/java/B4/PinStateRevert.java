package B4;

import L.b0_2;

/** Flips a pin state back after its "setTop" call failed. */
public final class PinStateRevert implements actions.Refresher {
    public final Object state;
    public final int kind;

    public PinStateRevert(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void refresh() {
        b0_2 pinState = (b0_2) state;
        pinState.setValue(!((Boolean) pinState.getValue()));
    }
}

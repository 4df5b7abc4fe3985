package unnamed;

import kotlin.Unit;

/** Flips a remembered boolean state (the missed list's expanded flag). */
public final class ToggleAction implements Callback0 {
    public final MutableValue state;
    public final byte kind;

    public ToggleAction(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.state.setValue(!((Boolean) this.state.getValue()));
        return Unit.INSTANCE;
    }
}

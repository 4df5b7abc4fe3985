/*
 * Writes its fixed value into the shared state each time it runs, so the avatar whose handler ran
 * last is the one held; a repeat run keeps the same value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/** Picks an avatar. */
public final class ToggleHandler implements ComposableBlock {
    public final String value;
    public final MutableState state;
    public final byte kind;

    public ToggleHandler(String value, MutableState state, byte kind) {
        this.value = value;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object run() {
        this.state.setValue(this.value);
        return Unit.INSTANCE;
    }
}

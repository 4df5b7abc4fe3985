package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/** A text field's onValueChange: the state takes the new text. */
public final class NameChangeHandler implements Invokable {
    public final MutableState state;
    public final byte kind;

    public NameChangeHandler(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        this.state.setValue(text);
        return Unit.INSTANCE;
    }
}

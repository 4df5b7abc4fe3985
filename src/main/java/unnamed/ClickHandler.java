/*
 * Click callback for a card that toggles the shared selected index between this card and none, and
 * does nothing once checked is true.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/** An unplaced card tapped before checking: it is selected, or deselected when it already was. */
public final class ClickHandler implements ComposableBlock {
    public final int index;
    public final MutableState checked;
    public final MutableState selected;
    public final byte kind;

    public ClickHandler(int index, MutableState checked, MutableState selected, byte kind) {
        this.index = index;
        this.checked = checked;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public Object run() {
        if (Boolean.TRUE.equals(this.checked.getValue())) {
            return Unit.INSTANCE;
        }
        Integer current = (Integer) this.selected.getValue();
        // e.g., with 2 selected, tapping card 2 gives null; with 2 or nothing selected, tapping
        // card 3 gives 3.
        this.selected.setValue(current != null && current == this.index ? null : this.index);
        return Unit.INSTANCE;
    }
}

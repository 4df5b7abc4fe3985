/*
 * Undoes a card's placement in the sort question. Unless the answer has been checked, it clears
 * the card's group in the placement list and makes that card the selected one, so the next group
 * tap places it again.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/** A placed card tapped before checking: it leaves its group and is picked up again. */
public final class OptionClickHandler implements ComposableBlock {
    public final MutableState checked;
    public final MutableState placement;
    public final int index;
    public final MutableState selected;

    public OptionClickHandler(MutableState checked, MutableState placement, int index, MutableState selected) {
        this.checked = checked;
        this.placement = placement;
        this.index = index;
        this.selected = selected;
    }

    @Override
    public Object run() {
        // After checking, taps change nothing.
        if (Boolean.TRUE.equals(this.checked.getValue())) {
            return Unit.INSTANCE;
        }
        // A new list is built and set instead of changing the old one in place, so the state holds
        // a new value and its readers recompose.
        List<Object> groups = new ArrayList<>((List<?>) this.placement.getValue());
        // An index past the end of the list leaves the groups as they are, but the card is still
        // selected.
        if (this.index < groups.size()) {
            groups.set(this.index, null);
        }
        this.placement.setValue(groups);
        this.selected.setValue(this.index);
        return Unit.INSTANCE;
    }
}

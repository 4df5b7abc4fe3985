/*
 * Moves the card index held in selected into placement, a list indexed by card, where it records
 * this item's id, then clears the selection.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/** A group tapped: the selected card is placed in it. */
public final class SelectHandler implements ComposableBlock {
    public final MutableState selected;
    public final MutableState placement;
    public final LessonItem item;
    public final byte kind;

    public SelectHandler(MutableState selected, MutableState placement, LessonItem item, byte kind) {
        this.selected = selected;
        this.placement = placement;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object run() {
        Integer card = (Integer) this.selected.getValue();
        // With no card picked, tapping a group changes nothing.
        if (card == null) {
            return Unit.INSTANCE;
        }
        // The copy leaves the current value untouched and gives setValue a separate list; for
        // example, card 3 on a two-entry list pads indexes 2 and 3 with null and then writes the
        // id at 3.
        List<Object> groups = new ArrayList<>((List<?>) this.placement.getValue());
        while (groups.size() <= card) {
            groups.add(null);
        }
        groups.set(card, this.item.id);
        this.placement.setValue(groups);
        // Clearing the selection means the next group tap needs a new card pick.
        this.selected.setValue(null);
        return Unit.INSTANCE;
    }
}

// Stand-in: ComposeUiNode's node setters. The names are the Java files' and do not say what each sets: wired by use.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;

public final class ComposeSlots {
    /** Sets the measure policy. */
    public static final ComposeSlot LAYOUT_DIRECTION = new ComposeSlot((node, value) -> {
        ComposeUiNode.Companion.getSetMeasurePolicy().invoke(node, (MeasurePolicy) value);
        return Unit.INSTANCE;
    });
    /** Sets the resolved CompositionLocal map. */
    public static final ComposeSlot MEASURE_POLICY = new ComposeSlot((node, value) -> {
        ComposeUiNode.Companion.getSetResolvedCompositionLocals().invoke(node, ((ScopeSnapshot) value).getMap());
        return Unit.INSTANCE;
    });
    /** Sets the composite key hash. */
    public static final ComposeSlot DENSITY = new ComposeSlot((node, value) -> {
        ComposeUiNode.Companion.getSetCompositeKeyHash().invoke(node, (Integer) value);
        return Unit.INSTANCE;
    });
    /** Sets the modifier. */
    public static final ComposeSlot MODIFIER = new ComposeSlot((node, value) -> {
        ComposeUiNode.Companion.getSetModifier().invoke(node, (Modifier) value);
        return Unit.INSTANCE;
    });
    /** The setters under their other names, which say what each sets. */
    public static final SlotSetter SET_MEASURE_POLICY = new SlotSetter(LAYOUT_DIRECTION);
    /** LocalsMap is a ScopeSnapshot, so the locals setter is MEASURE_POLICY's. */
    public static final SlotSetter SET_LOCALS = new SlotSetter(MEASURE_POLICY);
    public static final SlotSetter SET_KEY_HASH = new SlotSetter(DENSITY);
    public static final SlotSetter SET_MODIFIER = new SlotSetter(MODIFIER);
}

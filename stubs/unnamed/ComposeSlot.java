// Stand-in: one of ComposeUiNode's setters (SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash, SetModifier).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSlot {
    final Function2<ComposeUiNode, Object, Unit> setter;

    ComposeSlot(Function2<ComposeUiNode, Object, Unit> setter) {
        this.setter = setter;
    }
}

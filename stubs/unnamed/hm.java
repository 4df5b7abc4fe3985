// Stand-in: one of ComposeUiNode's setters under its obfuscated name.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class hm {
    final Function2<ComposeUiNode, Object, Unit> setter;

    hm(Function2<ComposeUiNode, Object, Unit> setter) {
        this.setter = setter;
    }
}

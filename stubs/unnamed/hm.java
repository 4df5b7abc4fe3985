// Stand-in: one of ComposeUiNode's setters under its obfuscated name; kind 29 is kotlinx.coroutines' fold lambda
// (found, element) -> found || element is a CopyableThreadContextElement.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

public final class hm implements Function2<Object, Object, Object> {
    final Function2<ComposeUiNode, Object, Unit> setter;
    final byte kind;

    hm(Function2<ComposeUiNode, Object, Unit> setter) {
        this.setter = setter;
        this.kind = 0;
    }

    public hm(byte kind) {
        this.setter = null;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (setter != null) {
            return setter.invoke((ComposeUiNode) first, second);
        }
        return (Boolean) first || second instanceof CopyableThreadContextElement;
    }
}

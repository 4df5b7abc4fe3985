// Stand-in: kotlinx.coroutines' fold lambda (kind 29) under its obfuscated name:
// (found, element) -> found || element is a CopyableThreadContextElement.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

public final class hm implements Function2<Object, Object, Object> {
    final byte kind;

    public hm(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return (Boolean) first || second instanceof CopyableThreadContextElement;
    }
}

// Stand-in: kotlin.jvm.functions.Function2 under its obfuscated name (restart blocks take the composer and the changed flags).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface b42 extends Function2<Object, Object, Object> {

    /** invoke under the name AppUtils calls. */
    default Object J(Object a, Object b) {
        return invoke(a, b);
    }
}

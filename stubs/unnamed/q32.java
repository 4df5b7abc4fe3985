// Stand-in: kotlin.jvm.functions.Function1 under its obfuscated name; b(value) is its body.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface q32 extends Function1<Object, Object> {
    Object b(Object value);

    @Override
    default Object invoke(Object value) {
        return b(value);
    }
}

// Stand-in: kotlin.jvm.functions.Function0 under its renamed name; m() is its body.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface n32 extends Function0<Object> {
    Object m();

    @Override
    default Object invoke() {
        return m();
    }
}

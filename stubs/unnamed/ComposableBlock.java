// Stand-in: kotlin.jvm.functions.Function0 as the Java files name it (Java, so that Java classes can implement it); run() is its body.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ComposableBlock extends Function0<Unit> {
    Object run();

    @Override
    default Unit invoke() {
        run();
        return Unit.INSTANCE;
    }
}

// Stand-in: kotlinx.coroutines.flow.Flow under its renamed name; a() is collect.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface sx1 extends Flow<Object> {
    Object a(tx1 collector, ks0 continuation);

    @Override
    default Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        return a(tx1.of(collector), ks0.of((Continuation) continuation));
    }
}

// Stand-in: kotlinx.coroutines' SendingCollector under its renamed name: emit sends into the producer's channel.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.SendingCollector;

public final class nc5 implements tx1 {
    private final SendingCollector<Object> sending;

    public nc5(vo4 producer) {
        this.sending = new SendingCollector<>(producer.scope);
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return sending.emit(value, continuation);
    }
}

// Stand-in: kotlinx.coroutines' NopCollector under its renamed name: drops every value.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class w44 implements tx1 {
    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}

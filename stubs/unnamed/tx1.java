// Stand-in: kotlinx.coroutines.flow.FlowCollector under its renamed name.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface tx1 extends FlowCollector<Object> {
    /** collector as a tx1 (itself when it is one). */
    static tx1 of(FlowCollector<? super Object> collector) {
        if (collector instanceof tx1) {
            return (tx1) collector;
        }
        return (value, continuation) -> collector.emit(value, (Continuation) continuation);
    }
}

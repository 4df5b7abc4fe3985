// Stand-in: kotlinx.coroutines' UndispatchedContextCollector (private there): each value is emitted
// downstream in the collector's own context (emitContext), without a dispatch.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class UndispatchedContextCollector implements FlowCollector<Object> {
    private final CoroutineContext emitContext;
    private final Object countOrElement;
    private final Function2<Object, Object, Object> emitRef;

    public UndispatchedContextCollector(FlowCollector<Object> downstream, CoroutineContext emitContext) {
        this.emitContext = emitContext;
        this.countOrElement = ThreadContextKt.threadContextElements(emitContext);
        this.emitRef = (value, continuation) -> downstream.emit(value, (Continuation) continuation);
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return ChannelFlowKt.withContextUndispatched(emitContext, value, countOrElement, (Function2) emitRef, continuation);
    }
}

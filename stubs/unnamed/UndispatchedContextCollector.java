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
        this.countOrElement = qf7.e0(emitContext);
        this.emitRef = (value, continuation) -> downstream.emit(value, (Continuation) continuation);
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return u87.v0(emitContext, value, countOrElement, emitRef, continuation);
    }

    /** kotlinx's threadContextElements (internal there, so reached from Java for u87 and qf7). */
    static Object threadContextElements(CoroutineContext context) {
        return ThreadContextKt.threadContextElements(context);
    }

    /** kotlinx's withContextUndispatched (internal there, so reached from Java for u87 and qf7). */
    static Object withContextUndispatched(CoroutineContext context, Object value, Object countOrElement,
                                          Function2<Object, Object, Object> block, Continuation<?> continuation) {
        return ChannelFlowKt.withContextUndispatched(context, value, countOrElement, (Function2) block, (Continuation) continuation);
    }
}

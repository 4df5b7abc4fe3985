// Stand-in: kotlinx.coroutines' UndispatchedContextCollector under its renamed name: each value is emitted
// downstream in the collector's own context (emitContext), without a dispatch.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class lh implements tx1 {
    private final vt0 emitContext;
    private final Object countOrElement;
    private final Function2<Object, Object, Object> emitRef;

    public lh(tx1 downstream, vt0 emitContext) {
        this.emitContext = emitContext;
        this.countOrElement = qf7.e0(emitContext);
        this.emitRef = (value, continuation) -> downstream.emit(value, (Continuation) continuation);
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return u87.v0(emitContext, value, countOrElement, emitRef, ks0.of((Continuation) continuation));
    }

    /** kotlinx's threadContextElements (internal there, so reached from Java for u87 and qf7). */
    static Object threadContextElements(vt0 context) {
        return ThreadContextKt.threadContextElements(context.context);
    }

    /** kotlinx's withContextUndispatched (internal there, so reached from Java for u87 and qf7). */
    static Object withContextUndispatched(vt0 context, Object value, Object countOrElement,
                                          Function2<Object, Object, Object> block, ks0 continuation) {
        return ChannelFlowKt.withContextUndispatched(context.context, value, countOrElement, (Function2) block, continuation);
    }
}

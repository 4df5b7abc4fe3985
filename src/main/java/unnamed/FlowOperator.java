/*
 * A ChannelFlow that collects a fixed upstream Flow, with collection going through the runUpstream
 * hook that subclasses may override. At capacity -3, collect merges the operator's context into
 * the caller's. If nothing changes, it runs upstream directly. If only the interceptor matches, it
 * runs the collection undispatched in the merged context. All other cases use ChannelFlow.collect.
 * collectTo feeds a producer by running upstream into a SendingCollector.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;
import kotlinx.coroutines.flow.internal.NopCollector;
import kotlinx.coroutines.flow.internal.SendingCollector;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class FlowOperator extends ChannelFlow {
    /**
     * Read by runUpstream and printed first by toString.
     */
    public final Flow upstream;

    public FlowOperator(Flow upstream, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The direct collection paths apply only when capacity is -3. Every other case goes through the
        // superclass.
        if (this.capacity == -3) {
            CoroutineContext collectContext = continuation.getContext();
            hm foldKey = new hm((byte) 29);
            CoroutineContext context = this.context;
            // A true fold result combines the contexts with newCoroutineContext. Otherwise plus is
            // used, where elements of this.context replace same-key elements of the caller's
            // context.
            CoroutineContext newContext = (Boolean) context.fold(Boolean.FALSE, foldKey) ? CoroutineContextKt.newCoroutineContext(collectContext, context) : collectContext.plus(context);
            // An unchanged context means there is nothing to switch, so upstream runs in the
            // caller's coroutine with no channel.
            if (Intrinsics.areEqual(newContext, collectContext)) {
                Object runUpstream = runUpstream(flowCollector, continuation);
                if (runUpstream == suspended) {
                    return runUpstream;
                }
                return Unit.INSTANCE;
            }
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            // The ContinuationInterceptor element matches but the context differs. The collector is wrapped unless
            // it is already a SendingCollector or NopCollector, and collection runs in newContext.
            if (Intrinsics.areEqual(newContext.get(key), collectContext.get(key))) {
                CoroutineContext emitContext = continuation.getContext();
                FlowCollector collector = !(flowCollector instanceof SendingCollector) && !(flowCollector instanceof NopCollector) ? new UndispatchedContextCollector(flowCollector, emitContext) : flowCollector;
                // The block receives this operator and a null second argument.
                UpstreamCollectLambda block = new UpstreamCollectLambda(this, null, (byte) 10);
                // The thread-context elements of newContext are computed here and handed over so
                // they are installed while the block runs.
                Object result = ChannelFlowKt.withContextUndispatched(newContext, collector, ThreadContextKt.threadContextElements(newContext), block, continuation);
                if (result == suspended) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        // Reached for any capacity other than -3, and at -3 when the interceptors differ.
        Object result = super.collect(flowCollector, continuation);
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object collectTo(ProducerScope producer, Continuation continuation) {
        // The producer is wrapped in SendingCollector, which collect() recognises and does not wrap again.
        Object runUpstream = runUpstream(new SendingCollector(producer), continuation);
        return runUpstream == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? runUpstream : Unit.INSTANCE;
    }

    /**
     * Both the direct path in collect and collectTo call this, so an override changes both.
     */
    public Object runUpstream(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.upstream.collect(flowCollector, continuation);
        // Any result other than suspension is reported as Unit.INSTANCE.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        // For an upstream printing as "A", the result is "A -> " followed by ChannelFlow's own
        // text.
        return this.upstream + " -> " + super.toString();
    }
}

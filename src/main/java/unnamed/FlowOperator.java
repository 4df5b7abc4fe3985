package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class FlowOperator extends td0 {
    public final sx1 upstream;

    public FlowOperator(sx1 upstream, vt0 context, int capacity, o40 onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.upstream = upstream;
    }

    @Override
    public final Object a(tx1 flowCollector, ks0 continuation) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The direct collection paths apply only when y is -3. Every other case goes through the
        // superclass.
        if (this.y == -3) {
            vt0 collectContext = continuation.s();
            hm foldKey = new hm((byte) 29);
            vt0 context = this.x;
            vt0 newContext = (Boolean) context.r(foldKey, Boolean.FALSE) ? u87.G(collectContext, context, false) : collectContext.B(context);
            // When the combined context equals the collector's own context, the upstream is
            // collected directly in the caller.
            if (Intrinsics.areEqual(newContext, collectContext)) {
                Object runUpstream = runUpstream(flowCollector, continuation);
                if (runUpstream == suspended) {
                    return runUpstream;
                }
                return Unit.INSTANCE;
            }
            zf2 key = zf2.I;
            // The zf2.I element matches but the context differs. The collector is wrapped unless
            // it is already an nc5 or w44, and collection runs in newContext.
            if (Intrinsics.areEqual(newContext.D(key), collectContext.D(key))) {
                vt0 s2 = continuation.s();
                tx1 collector = !(flowCollector instanceof nc5) && !(flowCollector instanceof w44) ? new lh(flowCollector, s2) : flowCollector;
                c0 block = new c0(this, null, (byte) 10);
                Object v0 = u87.v0(newContext, collector, qf7.e0(newContext), block, continuation);
                if (v0 == suspended) {
                    return v0;
                }
                return Unit.INSTANCE;
            }
        }
        Object a = super.a(flowCollector, continuation);
        if (a == suspended) {
            return a;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object c(vo4 producer, ks0 continuation) {
        // The producer is wrapped in nc5, which a() recognises and does not wrap again.
        Object runUpstream = runUpstream(new nc5(producer), continuation);
        return runUpstream == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? runUpstream : Unit.INSTANCE;
    }

    public Object runUpstream(tx1 flowCollector, ks0 continuation) {
        Object a = this.upstream.a(flowCollector, continuation);
        // Any result other than suspension is reported as Unit.INSTANCE.
        return a == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? a : Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return this.upstream + " -> " + super.toString();
    }
}

// Stand-in: the suspend lambda (kind 10) that FlowOperator hands to withContextUndispatched: it collects the
// upstream into the collector it is given.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class c0 implements Function2<Object, Object, Object> {
    public final Object owner;
    public final Object completion;
    public final byte kind;

    public c0(Object owner, Object completion, byte kind) {
        this.owner = owner;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return ((FlowOperator) owner).runUpstream((tx1) collector, ks0.of((Continuation) continuation));
    }
}

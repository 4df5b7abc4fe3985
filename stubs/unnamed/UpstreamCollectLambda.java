// Stand-in: the suspend lambda (kind 10) that FlowOperator hands to withContextUndispatched: it collects the
// upstream into the collector it is given.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class UpstreamCollectLambda implements Function2<Object, Object, Object> {
    public final Object owner;
    public final Object completion;
    public final byte kind;

    public UpstreamCollectLambda(Object owner, Object completion, byte kind) {
        this.owner = owner;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return ((FlowOperator) owner).runUpstream((FlowCollector) collector, (Continuation) continuation);
    }
}

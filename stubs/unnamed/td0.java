// Stand-in: kotlinx.coroutines' ChannelFlow under its renamed name: x the context, y the capacity, a() collect,
// c() collectTo; the real ChannelFlow does the work (produce, buffer, fuse).
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class td0 extends ChannelFlow<Object> {
    public final vt0 x;
    public final int y;

    public td0(vt0 context, int capacity, o40 onBufferOverflow) {
        super(context.context, capacity, onBufferOverflow.overflow);
        this.x = context;
        this.y = capacity;
    }

    /** collect: through a channel filled by c() in a producer coroutine. */
    public Object a(tx1 collector, ks0 continuation) {
        return super.collect(collector, continuation);
    }

    /** collectTo the producer. */
    public abstract Object c(vo4 producer, ks0 continuation);

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        Object result = a(tx1.of(collector), ks0.of((Continuation) continuation));
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    protected Object collectTo(ProducerScope<? super Object> scope, Continuation<? super Unit> continuation) {
        Object result = c(new vo4((ProducerScope) scope), ks0.of((Continuation) continuation));
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}

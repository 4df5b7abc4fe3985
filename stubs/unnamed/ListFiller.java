// Stand-in: the suspend function that ContinuationState re-enters: lets other work run, then adds the value to the
// target list count times.
package unnamed;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.YieldKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ListFiller {
    private static final java.util.Map<ContinuationState, Object[]> pending = new java.util.WeakHashMap<>();

    private ListFiller() {}

    public static Object fill(Object target, Object value, Object count, Continuation cont) {
        ContinuationState frame;
        if (cont instanceof ContinuationState && (((ContinuationState) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationState) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationState(cont);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                synchronized (pending) { pending.put(frame, new Object[] {target, value, count}); }
                frame.label = 1;
                if (YieldKt.yield(frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Object[] args;
        synchronized (pending) { args = pending.remove(frame); }
        for (int i = 0; i < (Integer) args[2]; i++) {
            ((List) args[0]).add(args[1]);
        }
        return Unit.INSTANCE;
    }
}

// Stand-in: the suspend function that SuspendCallState re-enters: lets other work run, then closes the sink and
// answers how many values it holds.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.YieldKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendHelpers {
    private SuspendHelpers() {}

    public static Object continueSuspend(Object sink, Continuation cont) {
        SuspendCallState frame;
        if (cont instanceof SuspendCallState && (((SuspendCallState) cont).coroutineState & Integer.MIN_VALUE) != 0) {
            frame = (SuspendCallState) cont;
            frame.coroutineState -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendCallState(cont);
        }
        Object result = frame.result;
        switch (frame.coroutineState) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.sink = (Sink) sink;
                frame.coroutineState = 1;
                if (YieldKt.yield(frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.sink.close();
        return frame.sink.values.size();
    }
}

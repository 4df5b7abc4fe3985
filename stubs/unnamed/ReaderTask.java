// Stand-in: the suspend function that ResumeContinuation re-enters: reads one value from its suspending source.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class ReaderTask {
    /** suspend () -> Any?: the source read. */
    public final Function1 source;

    public ReaderTask(Function1 source) {
        this.source = source;
    }

    public Object execute(Continuation cont) {
        ResumeContinuation frame;
        if (cont instanceof ResumeContinuation && (((ResumeContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (ResumeContinuation) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResumeContinuation(this, cont);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.label = 1;
                result = source.invoke(frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
                return result;
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}

// Stand-in: the suspend function that ContinuationResult re-enters: waits the given milliseconds, then looks the key up.
package unnamed;

import java.util.Map;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class SuspendingSource {
    public final Map values;
    private Object pendingKey;

    public SuspendingSource(Map values) {
        this.values = values;
    }

    public Object fetch(long delayMillis, Object key, Continuation cont) {
        ContinuationResult frame;
        if (cont instanceof ContinuationResult && (((ContinuationResult) cont).label & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationResult) cont;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationResult(this, cont);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                pendingKey = key;
                frame.label = 1;
                if (DelayKt.delay(delayMillis, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return values.get(pendingKey);
    }
}

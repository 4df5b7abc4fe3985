// Stand-in: kotlin.coroutines.Continuation under a renamed name (a caller's frame); a SuspendContinuation too.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface SuspendFrame extends SuspendContinuation {
    /** cont as a SuspendFrame (itself when it is one). */
    static SuspendFrame of(Continuation<Object> cont) {
        if (cont instanceof SuspendFrame) {
            return (SuspendFrame) cont;
        }
        return new SuspendFrame() {
            @Override
            public CoroutineContext getContext() {
                return cont.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                cont.resumeWith(result);
            }
        };
    }
}

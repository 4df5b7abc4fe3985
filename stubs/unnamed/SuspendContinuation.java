// Stand-in: kotlin.coroutines.Continuation under a renamed name (a caller's frame).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface SuspendContinuation extends Continuation<Object> {
    /** cont as a SuspendContinuation (itself when it is one). */
    static SuspendContinuation of(Continuation<Object> cont) {
        if (cont instanceof SuspendContinuation) {
            return (SuspendContinuation) cont;
        }
        return new SuspendContinuation() {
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

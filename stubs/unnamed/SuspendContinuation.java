// Stand-in: kotlin.coroutines.Continuation under a renamed name (a caller's frame); SuspendFrame is the same under
// its other name.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendContinuation extends Continuation<Object> {
    /** cont as a SuspendContinuation (itself when it is one). */
    static SuspendContinuation of(Continuation<Object> cont) {
        return cont instanceof SuspendContinuation ? (SuspendContinuation) cont : SuspendFrame.of(cont);
    }
}

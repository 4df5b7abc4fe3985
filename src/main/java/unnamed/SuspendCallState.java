/*
 * Continuation state for a suspending call that keeps a sink across suspension. On resume it
 * stores the result, sets the sign bit of coroutineState to flag the resumption, and re-enters
 * continueSuspend with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallState extends ContinuationImpl {
    public Sink sink;
    public Object result;
    public int coroutineState;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        coroutineState |= Integer.MIN_VALUE;
        return SuspendHelpers.continueSuspend(null, this);
    }

    public SuspendCallState(Continuation continuation) {
        super(continuation);
    }
}

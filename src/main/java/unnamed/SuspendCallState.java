package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallState extends Continuation2 {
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

package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int label;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption before ListFiller.fill is re-entered with this
        // state.
        this.label |= Integer.MIN_VALUE;
        ListFiller.fill(null, null, null, this);
        return Unit.INSTANCE;
    }
}

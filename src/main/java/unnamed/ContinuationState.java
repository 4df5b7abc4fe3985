package unnamed;

import kotlin.Unit;

public final class ContinuationState extends ms0 {
    public Object result;
    public int label;

    public ContinuationState(ks0 continuation) {
        super(continuation);
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption before zd2.a is re-entered with this
        // state.
        this.label |= Integer.MIN_VALUE;
        zd2.a(null, null, null, this);
        return Unit.INSTANCE;
    }
}

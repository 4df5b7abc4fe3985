// Stand-in: kotlin.coroutines.jvm.internal.ContinuationImpl under its other renamed name; r(...) is invokeSuspend.
package unnamed;

public abstract class ms0 extends Continuation2 {
    public ms0(ks0 completion) {
        super(completion);
    }

    public abstract Object r(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return r(result);
    }
}

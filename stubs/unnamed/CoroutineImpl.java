// Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda (the base of the compiler's suspend lambdas) under the name
// RequestDefaultsCoroutine extends; invokeSuspend is the lambda's body.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class CoroutineImpl extends SuspendLambda {
    public CoroutineImpl(int arity, Continuation completion) {
        super(arity, completion);
    }
}

// Stand-in: kotlin.coroutines.Continuation under its renamed name; s() is its context as vt0.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface ks0 extends Continuation<Object> {
    default vt0 s() {
        return new vt0(getContext());
    }

    /** cont as a ks0 (itself when it is one). */
    static ks0 of(Continuation<Object> cont) {
        return of(cont.getContext(), cont);
    }

    /** A ks0 with the given context that resumes cont. */
    static ks0 of(CoroutineContext context, Continuation<Object> cont) {
        if (cont instanceof ks0 && cont.getContext() == context) {
            return (ks0) cont;
        }
        return new ks0() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object result) {
                cont.resumeWith(result);
            }
        };
    }
}

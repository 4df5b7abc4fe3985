// Stand-in: kotlin.coroutines.jvm.internal.ContinuationImpl (the base of the compiler's resume frames) under its
// renamed name; of(...) hands a plain continuation to a frame as a pass-through frame.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class Continuation2 extends ContinuationImpl {
    public Continuation2(Continuation completion) {
        super(completion);
    }

    /** cont itself when it is a frame, else a frame that resumes cont with its own result. */
    public static Continuation2 of(Continuation cont) {
        if (cont instanceof Continuation2) {
            return (Continuation2) cont;
        }
        return new Continuation2(cont) {
            @Override
            public Object invokeSuspend(Object result) {
                return result;
            }
        };
    }
}

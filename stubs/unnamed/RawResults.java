// Stand-in: kotlin.Result in the raw form the compiler's resume code passes around (a value, or a failure object).
package unnamed;

import kotlin.ResultKt;

public final class RawResults {
    private RawResults() {}

    /** The raw failure holding e. */
    public static Object failure(Throwable e) {
        return ResultKt.createFailure(e);
    }

    /** Throws the exception a raw failure holds. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

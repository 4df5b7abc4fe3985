// Stand-in: kotlin.coroutines.intrinsics.CoroutineSingletons under its renamed name: the suspension marker.
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class gu0 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private gu0() {}
}

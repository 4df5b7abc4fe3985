// Stand-in: kotlin.Unit under its renamed name; a is Unit.INSTANCE.
package unnamed;

import kotlin.Unit;

public final class lc6 {
    public static final Unit a = Unit.INSTANCE;

    private lc6() {}
}

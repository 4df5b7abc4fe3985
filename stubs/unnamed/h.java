// Stand-in: the arrangement alignment (kind 5 from the start or top, 6 centred) and the no-when-branch throw, under their obfuscated name.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class h {
    public final byte kind;

    public h(byte kind) {
        this.kind = kind;
    }

    /** An enum switch reached no branch. */
    public static void a() {
        throw new NoWhenBranchMatchedException();
    }

    /** throw IllegalStateException(message). */
    public static void r(String message) {
        throw new IllegalStateException(message);
    }
}

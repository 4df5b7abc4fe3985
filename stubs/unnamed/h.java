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

    /** An index outside the list. */
    public static void k(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** A report model's builder was missing required properties. */
    public static RuntimeException r(String message) {
        throw new IllegalStateException(message);
    }
}

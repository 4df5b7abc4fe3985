// Stand-in: Kotlin's compiled data-class hashCode steps for int fields under the name the project's files use.
package unnamed;

public final class IntsHelper {
    /** (hash + value) * factor, the value first. */
    public static int combine(short value, int hash, int factor) {
        return (hash + value) * factor;
    }

    /** (hash + value) * factor, the hash first. */
    public static int mix(int hash, int factor, int value) {
        return (hash + value) * factor;
    }
}

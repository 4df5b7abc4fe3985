// Stand-in: Kotlin's compiled data-class hashCode steps (result * 31 + field) under the name the project's files use.
package unnamed;

public final class HashUtil {
    /** (hash + text's hash) * factor. */
    public static int appendHash(int hash, int factor, String text) {
        return (hash + text.hashCode()) * factor;
    }
}

// Stand-in: the Kotlin compiler's outlined string and hash helpers under their renamed names.
package unnamed;

public final class HashUtil {
    private HashUtil() {}

    /** builder + text + closing, as a String. */
    public static String appendClosing(StringBuilder builder, String text, char closing) {
        builder.append(text);
        builder.append(closing);
        return builder.toString();
    }

    /** (hash + text's hash) * factor: a data class's hash step for a String field. */
    public static int appendHash(int hash, int factor, String text) {
        return (hash + text.hashCode()) * factor;
    }
}

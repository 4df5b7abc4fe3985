// Stand-in: the Kotlin compiler's outlined string and hash helpers under their renamed names.
package unnamed;

public final class HashUtil {
    private HashUtil() {}

    /** (hash + text.hashCode()) * factor. */
    public static int mixHash(int hash, int factor, String text) {
        return (hash + text.hashCode()) * factor;
    }

    /** builder + text + closing, as a String. */
    public static String appendClosing(StringBuilder builder, String text, char closing) {
        builder.append(text);
        builder.append(closing);
        return builder.toString();
    }
}

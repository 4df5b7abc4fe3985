// Stand-in: the Kotlin compiler's outlined string and hash helpers under their renamed names.
package unnamed;

public final class IntsHelper {
    private IntsHelper() {}

    /** builder + a + b + c, as a String. */
    public static String concat(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }
}

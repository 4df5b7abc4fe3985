// Stand-in: string concatenation helpers under their obfuscated name.
package unnamed;

public final class rt0 {
    /** a + b + c. */
    public static String i(String a, String b, String c) {
        return StringBuilderHelper.concat(a, b, c);
    }

    /** prefix + builder. */
    public static String j(String prefix, StringBuilder builder) {
        return prefix + builder;
    }
}

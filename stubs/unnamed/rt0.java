// Stand-in: the inlined "set the composite key hash on the node" step of Compose's Layout, under its obfuscated name.
package unnamed;

public final class rt0 {
    public static void p(int hash, UiComposer composer, hm slot, UiComposer same) {
        c76.d(slot, composer, hash);
    }

    /** Stores and applies the key hash (the caller checked that it changed). */
    public static void o(int hash, UiComposer composer, int value, hm slot) {
        composer.real.updateRememberedValue(hash);
        composer.real.apply(value, slot.setter);
    }

    /** a + b + c. */
    public static String i(String a, String b, String c) {
        return StringBuilderHelper.concat(a, b, c);
    }

    /** prefix + builder. */
    public static String j(String prefix, StringBuilder builder) {
        return prefix + builder;
    }
}

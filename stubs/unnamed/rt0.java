// Stand-in: the inlined "set the composite key hash on the node" step of Compose's Layout, under its obfuscated name.
package unnamed;

public final class rt0 {
    public static void p(int hash, q52 composer, hm slot, q52 same) {
        c76.d(slot, composer, hash);
    }

    /** prefix + builder. */
    public static String j(String prefix, StringBuilder builder) {
        return prefix + builder;
    }
}

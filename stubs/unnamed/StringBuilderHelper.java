// Stand-in: the inlined "set the composite key hash on the node" step of Compose's Layout.
package unnamed;

public final class StringBuilderHelper {
    public static void reconcile(int hash, androidx.compose.runtime.Composer composer, ComposeSlot slot, androidx.compose.runtime.Composer same) {
        Updater.set(slot, composer, hash);
    }

    /** A StringBuilder holding the five parts in order. */
    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static void setKeyHash(int hash, androidx.compose.runtime.Composer composer, SlotSetter slot, androidx.compose.runtime.Composer same) {
        Updater.set(slot.slot, composer, hash);
    }

    /** The start of a data class's toString: the five parts in order. */
    public static StringBuilder start(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /** The key-hash step of CommonUtils' layouts: the same Updater.set. */
    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, NodeSetter setter, androidx.compose.runtime.Composer same) {
        NodeUpdates.set(setter, composer, hash);
    }

    /** a + b + c. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** Appends the four parts in order (Island's toString). */
    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }
}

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
}

// Stand-in: the inlined "set the composite key hash on the node" step of Compose's Layout.
package unnamed;

public final class StringBuilderHelper {
    public static void reconcile(int hash, androidx.compose.runtime.Composer composer, ComposeSlot slot, androidx.compose.runtime.Composer same) {
        Updater.set(slot, composer, hash);
    }

    public static void setKeyHash(int hash, androidx.compose.runtime.Composer composer, SlotSetter slot, androidx.compose.runtime.Composer same) {
        Updater.set(slot.slot, composer, hash);
    }
}

// Stand-in: androidx.compose.runtime.Updater.set for the current layout node.
package unnamed;

import java.util.Objects;

public final class Updater {
    /** Applies the setter when the node is new or the value differs from the last one. */
    public static void set(ComposeSlot slot, androidx.compose.runtime.Composer composer, Object value) {
        androidx.compose.runtime.Composer c = ComposerDelegate.real(composer);
        if (c.getInserting() || !Objects.equals(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, slot.setter);
        }
    }
}

// Stand-in: androidx.compose.runtime.Updater for the current layout node, under its obfuscated name.
package unnamed;

import java.util.Objects;

public final class c76 {
    /** Updater.set: applies the setter when the node is new or the value differs from the last one. */
    public static void d(hm slot, UiComposer composer, Object value) {
        androidx.compose.runtime.Composer c = composer.real;
        if (c.getInserting() || !Objects.equals(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, slot.setter);
        }
    }

    /** The step after the key hash is set; nothing is left to do for it here. */
    public static void c(UiComposer composer) {
    }
}

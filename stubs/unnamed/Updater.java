// Stand-in: androidx.compose.runtime.Updater.set for the current layout node, and the inlined steps of Compose's Layout
// that set its composite key hash.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Updater {
    /** Applies the setter when the node is new or the value differs from the last one. */
    public static void set(ComposeSlot slot, androidx.compose.runtime.Composer composer, Object value) {
        androidx.compose.runtime.Composer c = ComposerDelegate.real(composer);
        if (c.getInserting() || !Objects.equals(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, slot.setter);
        }
    }

    /** Applies one of ComposeUiNode's setters when the node is new or the value differs from the last one. */
    @SuppressWarnings("unchecked")
    public static void set(Function2<ComposeUiNode, ?, Unit> setter, androidx.compose.runtime.Composer composer, Object value) {
        androidx.compose.runtime.Composer c = ComposerDelegate.real(composer);
        if (c.getInserting() || !Objects.equals(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, (Function2<ComposeUiNode, Object, Unit>) setter);
        }
    }

    /** The step after the key hash is set; nothing is left to do for it here. */
    public static void afterKeyHash(UiComposer composer) {
    }

    /** Sets the composite key hash on the node. */
    public static void setKeyHash(int hash, UiComposer composer, Function2<ComposeUiNode, Integer, Unit> setter, UiComposer same) {
        set(setter, composer, hash);
    }

    /** Stores and applies the key hash (the caller checked that it changed). */
    public static void applyKeyHash(int hash, UiComposer composer, int value, Function2<ComposeUiNode, Integer, Unit> setter) {
        composer.real.updateRememberedValue(hash);
        composer.real.apply(value, setter);
    }
}

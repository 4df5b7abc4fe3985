/*
 * Composable content lambda for the profile save button that reads saving on each invocation and
 * draws a single text in the palette's accent colour, size 15, semi-bold.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The profile's save button label: an ellipsis while saving. */
public final class EditHandler implements Function3<Object, Object, Object, Object> {
    public final byte kind;
    public final Palette palette;
    public final StringResources res;
    public final MutableState saving;

    public EditHandler(byte kind, Palette palette, StringResources res, MutableState saving) {
        this.kind = kind;
        this.palette = palette;
        this.res = res;
        this.saving = saving;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Because saving is read during composition, flipping it recomposes the label between the
        // ellipsis and the localized profile.save text.
        String label = Boolean.TRUE.equals(this.saving.getValue()) ? "\u2026" : this.res.lookup("profile.save", EmptyArgs.INSTANCE);
        TextLabels.text(label, null, this.palette.accent, TextSizes.sizeOf(15), null, FontWeight.SEMI_BOLD, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262058);
        return Unit.INSTANCE;
    }
}

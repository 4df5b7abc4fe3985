/*
 * Draws the feedback field's placeholder: the string "feedback.placeholder", looked up in the
 * screen's StringResources with no arguments and drawn in the palette's secondary text colour.
 */
package unnamed;

import kotlin.Unit;

/** A text field's placeholder (kind 3: the feedback message). */
public final class PlaceholderRenderer implements ComposableFunction {
    public final StringResources res;
    public final Palette palette;
    public final byte kind;

    public PlaceholderRenderer(StringResources res, Palette palette, byte kind) {
        this.res = res;
        this.palette = palette;
        this.kind = kind;
    }

    /**
     * Compose calls this with its composer; the changed argument is not used.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        TextLabels.text(this.res.lookup("feedback.placeholder", EmptyArgs.INSTANCE), null, this.palette.textSecondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262138);
        return Unit.INSTANCE;
    }
}

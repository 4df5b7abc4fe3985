/*
 * Draws the text inside a TextButton in the palette's accent colour at size 16, semi-bold: the
 * looked-up confirm label when kind is 8, the close mark for any other kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** TextButton contents: kinds 2 and 3 the close mark of a screen's top row, kind 8 the confirm label. */
public final class SectionRenderer implements Function3<Object, Object, Object, Object> {
    public final StringResources res;
    public final Palette palette;
    public final byte kind;

    public SectionRenderer(StringResources res, Palette palette, byte kind) {
        this.res = res;
        this.palette = palette;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The lookup passes no arguments, and every kind except 8 gets the mark, not only 2 and 3.
        String label = this.kind == 8 ? this.res.lookup("account.delete.confirm", EmptyArgs.INSTANCE) : "\u2715";
        TextLabels.text(label, null, this.palette.accent, TextSizes.sizeOf(16), null, FontWeight.SEMI_BOLD, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262058);
        return Unit.INSTANCE;
    }
}

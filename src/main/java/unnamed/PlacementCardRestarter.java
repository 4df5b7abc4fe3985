/*
 * Keeps the arguments of one renderPlacementCard call (mascot id, label, title, subtitle, tags,
 * accent colour and modifier) so that Compose can redraw the card on recomposition by calling it
 * again with the new composer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;

/** Restarts renderPlacementCard with the values it drew. */
public final class PlacementCardRestarter implements Callback2 {
    public final String mascot;
    public final String label;
    public final String title;
    public final String subtitle;
    public final List tags;
    /**
     * A packed colour as a long, such as the value MainActivity gets from parseHexColor.
     */
    public final long accentColor;
    public final UiModifier modifier;
    public final int changedFlags;

    public PlacementCardRestarter(String mascot, String label, String title, String subtitle, List tags, long accentColor, UiModifier modifier, int changedFlags) {
        this.mascot = mascot;
        this.label = label;
        this.title = title;
        this.subtitle = subtitle;
        this.tags = tags;
        this.accentColor = accentColor;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 0 is set on the stored flags before updateChangedFlags; the changed argument passed
        // to invoke is not used.
        CommonUtils.renderPlacementCard(this.mascot, this.label, this.title, this.subtitle, this.tags, this.accentColor, this.modifier, (UiComposer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Keeps the arguments of one renderPlacementLevels call (the decoded result, the current rung and
 * two translators) so that Compose can draw the levels again by calling it with the new composer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/** Restarts renderPlacementLevels with the values it drew. */
public final class PlacementLevelsRestarter implements Callback2 {
    public final PlacementView result;
    public final Rung current;
    /**
     * MainActivity passes the same translator for both the names and the statuses.
     */
    public final Callback1 translateName;
    public final Callback1 translateStatus;
    public final int changedFlags;
    public final byte kind;

    public PlacementLevelsRestarter(PlacementView result, Rung current, Callback1 translateName, Callback1 translateStatus, int changedFlags, byte kind) {
        this.result = result;
        this.current = current;
        this.translateName = translateName;
        this.translateStatus = translateStatus;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 0 is set on the stored flags; the changed argument is not used.
        CommonUtils.renderPlacementLevels(this.result, this.current, this.translateName, this.translateStatus, (UiComposer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

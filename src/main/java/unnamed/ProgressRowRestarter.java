/*
 * Holds the arguments of one renderProgressRow call so the composer can run that same call again,
 * with the same outcomes, levels, score, close label and close callback, when the row's scope
 * restarts.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;

/** Restarts renderProgressRow with the values it drew. */
public final class ProgressRowRestarter implements Callback2 {
    public final List outcomes;
    public final List levels;
    public final int score;
    public final String closeLabel;
    public final Callback0 onClose;
    public final int changedFlags;

    public ProgressRowRestarter(List outcomes, List levels, int score, String closeLabel, Callback0 onClose, int changedFlags) {
        this.outcomes = outcomes;
        this.levels = levels;
        this.score = score;
        this.closeLabel = closeLabel;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer passed in replaces the original one, and the changed argument is ignored;
        // OR-ing 1 into the stored flags marks the rerun as forced.
        CommonUtils.renderProgressRow(this.outcomes, this.levels, this.score, this.closeLabel, this.onClose, (UiComposer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

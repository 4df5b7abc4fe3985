/*
 * Keeps the arguments of one renderMissedList call so that Compose can draw the list again when
 * its scope is invalidated; invoke calls it with the new composer and the stored list, translator
 * and formatter.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;

/** Restarts renderMissedList (both kinds: the empty list and the drawn one) with the values it had. */
public final class MissedListRestarter implements Callback2 {
    public final List missed;
    public final Callback1 translate;
    public final Callback2 format;
    public final int changedFlags;
    public final byte kind;

    public MissedListRestarter(List missed, Callback1 translate, Callback2 format, int changedFlags, byte kind) {
        this.missed = missed;
        this.translate = translate;
        this.format = format;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 0 is set on the stored flags before updateChangedFlags; the changed argument passed
        // to invoke is not used.
        CommonUtils.renderMissedList(this.missed, this.translate, this.format, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

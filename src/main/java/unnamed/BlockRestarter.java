/*
 * Holds what one renderBlock or renderCallout call drew, so that same call can be run again.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/** Restarts renderBlock (kind 0) or renderCallout (kind 1) with the block and translator it drew. */
public final class BlockRestarter implements Callback2 {
    public final Block block;
    public final Callback1 translate;
    public final int changedFlags;
    public final byte kind;

    public BlockRestarter(Block block, Callback1 translate, int changedFlags, byte kind) {
        this.block = block;
        this.translate = translate;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 0 is set on the captured flags before updateChangedFlags; the composer is the first
        // argument and the second is ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Only kind 0 goes to renderBlock; every other value draws a callout.
        if (this.kind == 0) {
            CommonUtils.renderBlock(this.block, this.translate, (UiComposer) composer, flags);
        } else {
            CommonUtils.renderCallout(this.block, this.translate, (UiComposer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}

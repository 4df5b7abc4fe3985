/*
 * Stores every argument for one content.render call and replays that call each time it is invoked
 * with a composer. invoke returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeLambdaWrapper implements ComposableFunction {
    public final ContentBlock content;
    public final AnchorInfo anchor;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final StateHolder state;
    public final ComposableFunction onChange;
    public final CommitCallback onCommit;
    public final float start;
    public final float end;
    public final int count;
    public final int flags;

    public ComposeLambdaWrapper(ContentBlock content, AnchorInfo anchor, Modifier2 modifier2, boolean enabled, StateHolder state, ComposableFunction onChange, CommitCallback onCommit, float start, float end, int count, int flags) {
        this.content = content;
        this.anchor = anchor;
        this.modifier = modifier2;
        this.enabled = enabled;
        this.state = state;
        this.onChange = onChange;
        this.onCommit = onCommit;
        this.start = start;
        this.end = end;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only unboxed and otherwise ignored. count, with its low bit
        // forced on, and flags are passed through ChangedFlags.normalize to become the two change
        // masks.
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        int changed = ChangedFlags.normalize(this.count | 0x1);
        int changed1 = ChangedFlags.normalize(this.flags);
        this.content.render(this.anchor, this.modifier, this.enabled, this.state, this.onChange, this.onCommit, this.start, this.end, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}

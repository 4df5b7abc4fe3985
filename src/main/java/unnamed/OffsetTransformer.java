/*
 * Produces the draw result for a DrawCacheScope: b() passes half the packed width to kn2.v, wraps
 * the stored offset in a TintFilter, and hands both, with action and enabled, to a
 * SelectionHandleDraw registered through onDrawWithContent.
 */
package unnamed;

public final class OffsetTransformer implements q32 {
    public final long offset;
    public final n32 action;
    public final boolean enabled;

    public OffsetTransformer(long offset, n32 action, boolean enabled) {
        super();
        this.offset = offset;
        this.action = action;
        this.enabled = enabled;
    }

    @Override
    public final Object b(Object scope) {
        DrawCacheScope receiver = (DrawCacheScope)scope;
        // Half of the width packed into the upper 32 bits of the size
        HandleImage halfWidthValue = kn2.v(receiver, Float.intBitsToFloat((int)(receiver.params.packedSize() >> 32)) / 2.0F);
        TintFilter config = new TintFilter(5, this.offset);
        return receiver.onDrawWithContent(new SelectionHandleDraw(this.action, this.enabled, halfWidthValue, config));
    }
}

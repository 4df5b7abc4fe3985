/*
 * Modifier node that sets the host's cursor icon through the pointer icon service found in node
 * locals.
 */
package unnamed;

public final class PointerHoverIconNode extends ModifierNode {
    @Override
    public final void setPointerIcon(SystemPointerIcon pointerIcon) {
        // When no service is present, nothing happens.
        PointerIconService service = (PointerIconService) NodeLocals.currentValueOf(this, PointerIconKey.SERVICE);
        if (service != null) {
            PointerHandler pointerHandler = (PointerHandler) service;
            // A null icon is replaced with the default icon, so the cursor is reset rather than
            // left unchanged.
            if (pointerIcon == null) {
                pointerIcon = PointerIconDefaults.DEFAULT;
            }
            CursorManager.INSTANCE.setIcon(pointerHandler.host, pointerIcon);
        }
    }

    @Override
    public final Object traverseKey() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    public PointerHoverIconNode(HoverConfig config, HoverBounds bounds) {
        super(config, bounds);
    }
}

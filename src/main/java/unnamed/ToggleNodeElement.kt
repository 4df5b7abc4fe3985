/*
 * Configures a ToggleNode from checked, pointerHandler, enabled, style and callback. create passes
 * all five to the constructor. update rewrites checked only when it changed, invalidating the node
 * then, and forwards the remaining settings through updateCommon with the node's own state.
 */
package unnamed

internal class ToggleNodeElement(
    val checked: Boolean,
    val pointerHandler: PointerHandler2?,
    val enabled: Boolean,
    val style: Style2,
    val callback: Invokable
) : ModifierNodeElement() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is ToggleNodeElement) {
            return false
        }
        // The callback is compared by identity, while the other four fields use ==.
        return this.checked == other.checked && this.pointerHandler == other.pointerHandler && this.enabled == other.enabled && this.style == other.style && this.callback === other.callback
    }

    override fun create(): ModifierNode2 {
        val k = this.style
        val q = this.callback
        val x = this.checked
        val y = this.pointerHandler
        val z = this.enabled
        return ToggleNode(x, y, z, k, q)
    }

    override fun update(node: ModifierNode2) {
        val i = node as ToggleNode
        val n0 = this.checked
        if (i.checked != n0) {
            i.checked = n0
            // Invalidation happens only when checked actually changes, so repeated updates with
            // the same value leave the node untouched.
            ResultUnwrapper.invalidateNode(i)
        }
        i.callback = this.callback
        val l0 = i.state
        // The node's existing state is passed back in, so update keeps whatever state the node
        // already holds.
        i.updateCommon(this.pointerHandler, null, false, this.enabled, null, this.style, l0)
    }

    override fun hashCode(): Int {
        val i = this.checked.hashCode() * 31
        val y = this.pointerHandler
        // A null pointerHandler contributes 0.
        var n = y?.hashCode() ?: 0
        // The checked and pointerHandler terms are scaled by 961, then combined with enabled and
        // style.value, and the callback hash is added last.
        return (this.callback.hashCode() + IntsHelper.combine(this.style.value, HashUtil.combine(HashUtil.combine((i + n) * 961, 31, false), 31, this.enabled), 31))
    }
}

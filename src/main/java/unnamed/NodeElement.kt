/*
 * Holds the seven settings of a clickable modifier and turns them into a ClickableNode. equals
 * compares all seven fields, so elements built from the same settings are equal, but the action
 * has to be the very same object.
 */
package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

private class NodeElement(
    private val source: MutableInteractionSource?,
    private val indication: Indication?,
    private val enabled: Boolean,
    private val active: Boolean,
    private val label: String?,
    private val role: RoleValue?,
    private val action: n32,
) : ModifierElement() {

    /**
     * g builds a new ClickableNode from all seven fields; h updates an existing one in place with the same
     * fields.
     */
    override fun g(): Modifier.Node {
        return ClickableNode(source, indication, enabled, active, label, role, action)
    }

    override fun h(mw: Modifier.Node) {
        (mw as ClickableNode).updateCommon(source, indication, enabled, active, label, role, action)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as NodeElement

        if (source != other.source) return false
        if (indication != other.indication) return false
        if (enabled != other.enabled) return false
        if (active != other.active) return false
        if (label != other.label) return false
        if (role != other.role) return false
        // action is compared by reference, so a new but identical lambda makes the elements
        // unequal.
        if (action !== other.action) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded with the usual multiply-by-31 scheme, and a null field adds 0.
        var result = source?.hashCode() ?: 0
        result = 31 * result + (indication?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + active.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        // role enters the hash through its a field, not through role.hashCode().
        result = 31 * result + (role?.a?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        return result
    }
}

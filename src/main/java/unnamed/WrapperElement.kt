/*
 * Modifier element that builds a WrapperModifierNode holding its source and delegating to a
 * CallbackNode wrapping a NodeCallback. A later update replaces only the source.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class WrapperElement(private val source: WrapperSource) : ModifierNodeElement<WrapperModifierNode>() {
    override fun create(): WrapperModifierNode {
        val node = WrapperModifierNode()
        node.source = source
        val callback = NodeCallback(node, 4.toByte())
        val callbackNode = CallbackNode()
        callbackNode.callback = callback
        node.delegate(callbackNode)
        return node
    }

    override fun update(node: WrapperModifierNode) {
        node.source = source
    }

    override fun hashCode(): Int = source.hashCode()

    /**
     * Equality compares the source by identity, while hashCode calls the source's own hashCode.
     */
    override fun equals(other: Any?): Boolean = this === other || other is WrapperElement && source === other.source
}

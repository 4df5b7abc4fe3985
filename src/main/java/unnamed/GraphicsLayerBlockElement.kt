/*
 * Wraps a NodeTarget as a node element: create builds a BoundNode holding it, and update rebinds
 * the target and invalidates the node.
 */
package unnamed

class GraphicsLayerBlockElement(
    val target: NodeTarget
) : NodeElementBase() {
    override fun create(): ElementNode {
        return BoundNode().apply {
            target = this@GraphicsLayerBlockElement.target
        }
    }

    override fun update(node: ElementNode) {
        node as BoundNode
        node.target = target
        NodeSupport.invalidate(node)
    }

    override fun equals(other: Any?): Boolean {
        // Equality uses the identity of target, so two elements that wrap the same target instance
        // count as equal.
        return this === other || (other is GraphicsLayerBlockElement && target === other.target)
    }

    override fun hashCode(): Int {
        return target.hashCode()
    }
}

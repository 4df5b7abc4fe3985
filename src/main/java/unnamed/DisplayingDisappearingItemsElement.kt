/*
 * Compose modifier element that ties a DisplayingDisappearingItemsNode to a
 * LazyLayoutItemAnimator, where create sets the animator and update swaps it. Equality and hash
 * use only the animator, so an unchanged animator makes two elements equal.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class DisplayingDisappearingItemsElement(private val animator: LazyLayoutItemAnimator) :
    ModifierNodeElement<DisplayingDisappearingItemsNode>() {
    override fun create(): DisplayingDisappearingItemsNode {
        val node = DisplayingDisappearingItemsNode()
        node.animator = animator
        return node
    }

    override fun update(node: DisplayingDisappearingItemsNode) {
        // A detached node keeps its old animator, while an attached one has the old animator's c
        // cleared and the new animator's c pointed at the node.
        if (node.animator != animator && node.node.isAttached) {
            val previous = node.animator
            previous.g()
            previous.c = null
            animator.c = node
            node.animator = animator
        }
    }

    override fun hashCode(): Int = animator.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayingDisappearingItemsElement)
            return false
        val otherElem = other
        return animator == otherElem.animator
    }

    override fun toString(): String {
        return "DisplayingDisappearingItemsElement(animator=$animator)"
    }
}

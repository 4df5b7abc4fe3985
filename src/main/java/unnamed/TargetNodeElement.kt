/*
 * Carries one CommitCallback. create and update set it on a TargetNode, and hashing and equality
 * depend only on that callback.
 */
package unnamed

internal class TargetNodeElement(
    val callback: CommitCallback
) : ModifierNodeElement() {

    override fun create(): TargetNode {
        val t = TargetNode()
        t.callback = this.callback
        return t
    }

    override fun update(node: ModifierNode2) {
        (node as TargetNode).callback = this.callback
    }

    override fun hashCode() = this.callback.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TargetNodeElement) {
            return false
        }
        // Identity comparison means that a new callback instance makes the elements unequal, even
        // if it behaves the same.
        return this.callback === other.callback
    }
}

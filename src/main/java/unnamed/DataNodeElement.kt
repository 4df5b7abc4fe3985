/*
 * Holds nine node settings as one comparable element. create builds a DataNode from them, and
 * update writes the same nine values into an existing node. equals and hashCode compare elements
 * by these values, with identity used for some of them.
 */
package unnamed

internal class DataNodeElement(
    val size: SizeSpec,
    val startSize: SizeValue?,
    val endSize: SizeValue?,
    val border: SizeValue?,
    val layout: LayoutSpec,
    val paint: PaintSpec,
    val shape: ShapeSpec,
    val scope: ScopeSpec,
    val alignment: AlignmentSpec
) : ModifierNodeElement() {

    override fun create(): ModifierNode2 {
        return DataNode(
            this.size,
            this.startSize,
            this.endSize,
            this.border,
            this.layout,
            this.paint,
            this.shape,
            this.scope,
            this.alignment
        )
    }

    override fun update(node: ModifierNode2) {
        // The cast throws if the node is not a DataNode, so update only works on nodes made by
        // create.
        val un = node as DataNode
        un.size = this.size
        un.startSize = this.startSize
        un.endSize = this.endSize
        un.border = this.border
        un.layout = this.layout
        un.paint = this.paint
        un.shape = this.shape
        un.scope = this.scope
        un.alignment = this.alignment
    }

    override fun hashCode(): Int {
        // Each field is folded in with a multiply by 31. A null startSize, endSize or border adds
        // 0 instead of a hash.
        var result = this.size.hashCode() * 31
        val i = this.startSize

        val n = i?.hashCode() ?: 0
        result = (n + result) * 31

        val h = this.endSize

        val n2 = h?.hashCode() ?: 0
        result = (n2 + result) * 31

        val g = this.border

        val n3 = g?.hashCode() ?: 0
        result = (n3 + result) * 31

        // Layout and paint are hashed through their value property, not as whole objects.
        val d = this.layout.value
        result = (d.hashCode() + result) * 31

        val d2 = this.paint.value
        result = (d2.hashCode() + result) * 31

        result = (this.scope.hashCode() + result) * 31
        // Alignment is multiplied by 31 before it is added, and shape is added last with no
        // further multiply.
        result = this.alignment.hashCode() * 31 + result
        return this.shape.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        if (other is DataNodeElement) {
            val hn = other
            // Size, shape and scope are compared by identity. Two elements holding equal but
            // distinct instances of these are therefore unequal. The other fields use ==.
            return hn.size === this.size
                    && hn.startSize == this.startSize
                    && hn.endSize == this.endSize
                    && hn.border == this.border
                    && hn.layout == this.layout
                    && hn.paint == this.paint
                    && hn.shape === this.shape
                    && hn.scope === this.scope
                    && hn.alignment == this.alignment
        }
        return false
    }
}

// Stand-in: Compose UI's modifier node and element bases under the renamed names the project's element files use (one
// node base, one element base over the real ModifierNodeElement), and the nodes those elements create.
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidatePlacement
import androidx.compose.ui.unit.Constraints

/** Modifier.Node, the node base (also named ElementNode, mw3). */
abstract class ModifierNode2 : Modifier.Node()
typealias ElementNode = ModifierNode2

/** ModifierNodeElement over the node base (also named NodeElementBase). */
typealias ModifierNodeElement = androidx.compose.ui.node.ModifierNodeElement<ModifierNode2>
typealias NodeElementBase = ModifierNodeElement

/** Graphics layer properties set on a layer scope. */
fun interface NodeTarget {
    fun apply(scope: GraphicsLayerScope)
}

/** BlockGraphicsLayerModifier: measures the child and places it in a layer the target sets up. */
class BoundNode : ModifierNode2(), LayoutModifierNode {
    lateinit var target: NodeTarget

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) { placeable.placeWithLayer(0, 0) { target.apply(this) } }
    }
}

object NodeSupport {
    /** The node's layer block is read again: placement re-runs. */
    @JvmStatic fun invalidate(node: ModifierNode2) {
        if (node.isAttached && node is LayoutModifierNode) node.invalidatePlacement()
    }
}

/** Function3 (Modifier.layout's measure block: scope, measurable, constraints). */
fun interface CommitCallback : (Any?, Any?, Any?) -> Any?

/** LayoutModifierImpl: measures through the callback. */
class TargetNode : ModifierNode2(), LayoutModifierNode {
    lateinit var callback: CommitCallback

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        callback.invoke(this, measurable, constraints) as MeasureResult
}

/** An animated float and the specs it animates with. */
typealias MotionSpec = AnimationSpec<Float>
typealias PresetSpec = SpringSpec<Float>

class AnimatedHost(@JvmField val animator: Animatable<Float, AnimationVector1D>)

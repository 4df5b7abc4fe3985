// Stand-in: Compose UI's layout-modifier API (LayoutModifierNode, LayoutModifier, Measurable, Placeable, MeasureScope,
// MeasureResult, packed Constraints) under the three sets of names the layout-modifier files use (CustomLayoutNode,
// MinMaxSizeModifier, MeasuredLayout), over the real API: the node or modifier answers the real measure and intrinsic
// calls, and the measurable, scope, placeable and result it is handed wrap the real ones. Also the constraints flow of
// MeasuredLayout (a MutableStateFlow and the continuation its awaitConstraints runs on).
package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.ui.layout.Placeable as UiPlaceable
import androidx.compose.ui.unit.Constraints as UiConstraints

/** The packed value of Constraints (what the Java files pass as a long). */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal fun UiConstraints.packed(): Long = value

/** Constraints' getters on the packed value, and Constraints(minWidth, maxWidth, minHeight, maxHeight) packed. */
object PackedConstraints {
    @JvmStatic fun minWidth(constraints: Long) = UiConstraints(constraints).minWidth
    @JvmStatic fun maxWidth(constraints: Long) = UiConstraints(constraints).maxWidth
    @JvmStatic fun minHeight(constraints: Long) = UiConstraints(constraints).minHeight
    @JvmStatic fun maxHeight(constraints: Long) = UiConstraints(constraints).maxHeight

    @JvmStatic fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        UiConstraints(minWidth, maxWidth, minHeight, maxHeight).packed()
}

/** The unbounded Constraints(), what a constraints flow holds before any measure pass. */
object ConstraintDefaults {
    @JvmField val initial: Long = UiConstraints().packed()
}

/** Constraints as a value (boxed), equal when the packed values are. */
data class ConstraintsValue(@JvmField val value: Long)

/** The empty alignment-lines map (emptyMap()), typed so that it goes to MeasureScope.layout. */
object EmptyMaps {
    @JvmField val INSTANCE: Map<Nothing, Nothing> = emptyMap()
}

object EmptyAlignmentLines {
    @JvmField val instance: Map<Nothing, Nothing> = EmptyMaps.INSTANCE
}

/** IntOffset arithmetic on packed values (x in the high 32 bits, y in the low). */
object IntOffsets {
    @JvmStatic fun plus(a: Long, b: Long): Long {
        val sum = IntOffset((a shr 32).toInt(), a.toInt()) + IntOffset((b shr 32).toInt(), b.toInt())
        return (sum.x.toLong() shl 32) or (sum.y.toLong() and 0xffffffffL)
    }
}

/** Placeable: its size, the offset between where it is placed and where it lands, and placeAt. */
abstract class Placeable {
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var apparentToRealOffset = 0L

    abstract fun placeAt(position: Long, zIndex: Float, layerBlock: Invokable?)
}

/** A measured child (a real Placeable; x and y its size), placed within the placement scope placing it. */
open class PlacedChild(@JvmField val placeable: UiPlaceable) : Placeable() {
    @JvmField val x = placeable.width
    @JvmField val y = placeable.height
    internal var scope: UiPlaceable.PlacementScope? = null

    init {
        width = x
        height = y
    }

    override fun placeAt(position: Long, zIndex: Float, layerBlock: Invokable?) {
        val offset = IntOffset((position shr 32).toInt(), position.toInt())
        with(checkNotNull(scope) { "placed outside a placement block" }) {
            if (layerBlock == null) placeable.place(offset, zIndex) else placeable.placeWithLayer(offset, zIndex) { layerBlock.invoke(this) }
        }
    }
}

/** A layout modifier's placement block: places its measured child at (0, 0); the node (kind 28) rides along. */
open class PlacementLambda(@JvmField val node: Any?, @JvmField val child: Placeable, @JvmField val kind: Byte) : (UiPlaceable.PlacementScope) -> Unit {
    constructor(child: PlacedChild, kind: Byte) : this(null, child, kind)

    override fun invoke(scope: UiPlaceable.PlacementScope) {
        val placed = child as PlacedChild
        placed.scope = scope
        placed.placeAt(IntOffsets.plus(0L, placed.apparentToRealOffset), 0f, null)
    }
}

/** Measurable: its minimum/maximum intrinsic heights and widths; measureChild measures it. */
open class LayoutMeasurable(@JvmField val measurable: IntrinsicMeasurable) {
    fun minIntrinsicHeight(width: Int) = measurable.minIntrinsicHeight(width)
    fun maxIntrinsicHeight(width: Int) = measurable.maxIntrinsicHeight(width)
    fun minIntrinsicWidth(height: Int) = measurable.minIntrinsicWidth(height)
    fun maxIntrinsicWidth(height: Int) = measurable.maxIntrinsicWidth(height)
    fun measureChild(constraints: Long): PlacedChild = PlacedChild((measurable as Measurable).measure(UiConstraints(constraints)))
}

/** The measurable as CustomLayoutNode names it (Constraints) and as MeasuredLayout names it (MeasurableChild). */
open class Constraints(measurable: Measurable) : LayoutMeasurable(measurable) {
    open fun measure(constraints: Long): Placeable = measureChild(constraints)
}

class MeasurableChild(measurable: Measurable) : Constraints(measurable) {
    override fun measure(constraints: Long): PlacedChild = measureChild(constraints)
}

/** IntrinsicMeasureScope: roundDpToPx rounds dp to pixels. */
open class IntrinsicScope(private val scope: IntrinsicMeasureScope) : IntrinsicMeasureScope by scope {
    fun roundDpToPx(dp: Float): Int = dp.dp.roundToPx()
}

/** MeasureScope (also named LayoutScope): layoutWith lays out with a placement block; layout goes to the real scope. */
open class NodeMeasureScope(private val scope: MeasureScope) : IntrinsicScope(scope), MeasureScope {
    override fun layout(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, placementBlock: UiPlaceable.PlacementScope.() -> Unit) =
        scope.layout(width, height, alignmentLines, placementBlock)

    override fun layout(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, rulers: (RulerScope.() -> Unit)?,
                        placementBlock: UiPlaceable.PlacementScope.() -> Unit) = scope.layout(width, height, alignmentLines, rulers, placementBlock)

    @Suppress("UNCHECKED_CAST")
    fun layoutWith(width: Int, height: Int, alignmentLines: Map<*, *>, placement: PlacementLambda) =
        LayoutMeasureResult(layout(width, height, alignmentLines as Map<AlignmentLine, Int>, placement))
}

class LayoutScope(scope: MeasureScope) : NodeMeasureScope(scope) {
    fun layout(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, placement: PlacementLambda) =
        LayoutResult(layout(width, height, alignmentLines, placement as UiPlaceable.PlacementScope.() -> Unit))
}

/** MeasureResult (also named LayoutResult). */
open class LayoutMeasureResult(result: MeasureResult) : MeasureResult by result

class LayoutResult(result: MeasureResult) : LayoutMeasureResult(result)

/** LayoutModifierNode as CustomLayoutNode implements it: measure gets the scope, the measurable and the packed constraints. */
interface LayoutModifier : LayoutModifierNode {
    fun measure(measureScope: MeasureScope, constraints: Constraints, j: Long): MeasureResult
    fun isSelfMeasured(): Boolean

    override fun MeasureScope.measure(measurable: Measurable, constraints: UiConstraints): MeasureResult =
        measure(this, Constraints(measurable), constraints.packed())
}

/**
 * LayoutModifierNode as MinMaxSizeModifier implements it: measure and the intrinsic sizes get the scope and measurable
 * wrapped, and the constraints packed.
 */
interface MeasuringNode : LayoutModifierNode {
    fun minIntrinsicHeight(scope: IntrinsicScope, measurable: LayoutMeasurable, size: Int): Int
    fun measure(scope: NodeMeasureScope, measurable: LayoutMeasurable, constraints: Long): LayoutMeasureResult
    fun maxIntrinsicHeight(scope: IntrinsicScope, measurable: LayoutMeasurable, size: Int): Int
    fun minIntrinsicWidth(scope: IntrinsicScope, measurable: LayoutMeasurable, size: Int): Int
    fun maxIntrinsicWidth(scope: IntrinsicScope, measurable: LayoutMeasurable, size: Int): Int

    override fun MeasureScope.measure(measurable: Measurable, constraints: UiConstraints): MeasureResult =
        measure(NodeMeasureScope(this), LayoutMeasurable(measurable), constraints.packed())

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int) = minIntrinsicHeight(IntrinsicScope(this), LayoutMeasurable(measurable), width)
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int) = maxIntrinsicHeight(IntrinsicScope(this), LayoutMeasurable(measurable), width)
    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int) = minIntrinsicWidth(IntrinsicScope(this), LayoutMeasurable(measurable), height)
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int) = maxIntrinsicWidth(IntrinsicScope(this), LayoutMeasurable(measurable), height)
}

/** LayoutModifier (a Modifier.Element) as MeasuredLayout implements it. */
interface MeasuringModifier : androidx.compose.ui.layout.LayoutModifier {
    fun measure(scope: LayoutScope, measurable: MeasurableChild, constraints: Long): LayoutResult

    override fun MeasureScope.measure(measurable: Measurable, constraints: UiConstraints): MeasureResult =
        measure(LayoutScope(this), MeasurableChild(measurable), constraints.packed())
}

/** A modifier whose constraints can be awaited: awaitConstraints is a suspend call on the handle's continuation. */
interface SuspendElement {
    fun awaitConstraints(handle: SuspendHandle): Any?
}

/** A continuation (the caller's frame) as MeasuredLayout names it. */
interface SuspendHandle : SuspendContinuation

/** MutableStateFlow with StateFlowImpl's updateState (a null expect sets the value unconditionally). */
class MutableValueFlow(initial: Any?) {
    @JvmField val flow = MutableStateFlow(initial)

    fun updateState(expect: Any?, value: Any?): Boolean =
        if (expect == null) { flow.value = value; true } else flow.compareAndSet(expect, value)
}

object NetworkInternalsHelper {
    /** MutableStateFlow(initial). */
    @JvmStatic fun create(initial: Any?) = MutableValueFlow(initial)
}

/** The collector a constraints flow is read through (kind 1: its first value). */
class FlowCollectorLambda(@JvmField val flow: MutableValueFlow, @JvmField val kind: Byte)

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

/** Constraints' getters on the packed value: j minWidth, h maxWidth, i minHeight, g maxHeight. */
object gq0 {
    @JvmStatic fun j(constraints: Long) = UiConstraints(constraints).minWidth
    @JvmStatic fun h(constraints: Long) = UiConstraints(constraints).maxWidth
    @JvmStatic fun i(constraints: Long) = UiConstraints(constraints).minHeight
    @JvmStatic fun g(constraints: Long) = UiConstraints(constraints).maxHeight
}

/** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed. */
object hq0 {
    @JvmStatic fun a(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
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

/** A measured child (a real Placeable; x and y its size, also named lg4), placed within the placement scope placing it. */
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

class lg4(placeable: UiPlaceable) : PlacedChild(placeable)

/** A layout modifier's placement block: places its measured child at (0, 0); the node (kind 28) rides along. */
open class PlacementLambda(@JvmField val node: Any?, @JvmField val child: Placeable, @JvmField val kind: Byte) : (UiPlaceable.PlacementScope) -> Unit {
    constructor(child: PlacedChild, kind: Byte) : this(null, child, kind)

    override fun invoke(scope: UiPlaceable.PlacementScope) {
        val placed = child as PlacedChild
        placed.scope = scope
        placed.placeAt(IntOffsets.plus(0L, placed.apparentToRealOffset), 0f, null)
    }
}

class fb(child: lg4, kind: Byte) : PlacementLambda(child, kind)

/** Measurable: c/Y its minimum/maximum intrinsic height, w/o its minimum/maximum intrinsic width, C measures it. */
open class gm3(@JvmField val measurable: IntrinsicMeasurable) {
    fun c(width: Int) = measurable.minIntrinsicHeight(width)
    fun Y(width: Int) = measurable.maxIntrinsicHeight(width)
    fun w(height: Int) = measurable.minIntrinsicWidth(height)
    fun o(height: Int) = measurable.maxIntrinsicWidth(height)
    fun C(constraints: Long): lg4 = lg4((measurable as Measurable).measure(UiConstraints(constraints)))
}

/** The measurable as CustomLayoutNode names it (Constraints) and as MeasuredLayout names it (MeasurableChild). */
open class Constraints(measurable: Measurable) : gm3(measurable) {
    open fun measure(constraints: Long): Placeable = C(constraints)
}

class MeasurableChild(measurable: Measurable) : Constraints(measurable) {
    override fun measure(constraints: Long): PlacedChild = C(constraints)
}

/** IntrinsicMeasureScope: l0 rounds dp to pixels. */
open class bk3(private val scope: IntrinsicMeasureScope) : IntrinsicMeasureScope by scope {
    fun l0(dp: Float): Int = dp.dp.roundToPx()
}

/** MeasureScope (also named LayoutScope): a0 lays out with a placement block; layout goes to the real scope. */
open class mm3(private val scope: MeasureScope) : bk3(scope), MeasureScope {
    override fun layout(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, placementBlock: UiPlaceable.PlacementScope.() -> Unit) =
        scope.layout(width, height, alignmentLines, placementBlock)

    override fun layout(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, rulers: (RulerScope.() -> Unit)?,
                        placementBlock: UiPlaceable.PlacementScope.() -> Unit) = scope.layout(width, height, alignmentLines, rulers, placementBlock)

    @Suppress("UNCHECKED_CAST")
    fun a0(width: Int, height: Int, alignmentLines: Map<*, *>, placement: PlacementLambda) =
        lm3(layout(width, height, alignmentLines as Map<AlignmentLine, Int>, placement))
}

class LayoutScope(scope: MeasureScope) : mm3(scope) {
    fun layout(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, placement: PlacementLambda) =
        LayoutResult(layout(width, height, alignmentLines, placement as UiPlaceable.PlacementScope.() -> Unit))
}

/** MeasureResult (also named LayoutResult). */
open class lm3(result: MeasureResult) : MeasureResult by result

class LayoutResult(result: MeasureResult) : lm3(result)

/** LayoutModifierNode as CustomLayoutNode implements it: measure gets the scope, the measurable and the packed constraints. */
interface LayoutModifier : LayoutModifierNode {
    fun measure(measureScope: MeasureScope, constraints: Constraints, j: Long): MeasureResult
    fun isSelfMeasured(): Boolean

    override fun MeasureScope.measure(measurable: Measurable, constraints: UiConstraints): MeasureResult =
        measure(this, Constraints(measurable), constraints.packed())
}

/**
 * LayoutModifierNode under its obfuscated names: c measures, V/d0 are the minimum/maximum intrinsic height, f/m0 the
 * minimum/maximum intrinsic width.
 */
interface q63 : LayoutModifierNode {
    fun V(scope: bk3, measurable: gm3, size: Int): Int
    fun c(scope: mm3, measurable: gm3, constraints: Long): lm3
    fun d0(scope: bk3, measurable: gm3, size: Int): Int
    fun f(scope: bk3, measurable: gm3, size: Int): Int
    fun m0(scope: bk3, measurable: gm3, size: Int): Int

    override fun MeasureScope.measure(measurable: Measurable, constraints: UiConstraints): MeasureResult =
        c(mm3(this), gm3(measurable), constraints.packed())

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int) = V(bk3(this), gm3(measurable), width)
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int) = d0(bk3(this), gm3(measurable), width)
    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int) = f(bk3(this), gm3(measurable), height)
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int) = m0(bk3(this), gm3(measurable), height)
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

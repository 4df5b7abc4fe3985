// Stand-in: Compose foundation-layout pieces (arrangements, alignments, Column/Row/Box measure policies, Spacer) under the names the Java files use.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer as RealComposer

/** Density as VerticalArrangement.java names it. */
interface LayoutDensity : Density

/** Arrangement.Top as a VerticalArrangement. */
class TopArrangement internal constructor() : VerticalArrangement, Arrangement.Vertical by Arrangement.Top {
    override fun arrange(layoutDensity: LayoutDensity, i: Int, iArr: IntArray, iArr2: IntArray) =
        with(Arrangement.Top) { layoutDensity.arrange(i, iArr, iArr2) }
}

object JsValues {
    /** Arrangement.Top. */
    @JvmField val boxSpec: VerticalArrangement = TopArrangement()

    /** Arrangement.Start. */
    @JvmField val columnSpec: Arrangement.Horizontal = Arrangement.Start
}

/** The alignment of a spacedBy arrangement: kind 5 places from the start or top, kind 6 centres. */
class SpacingAlignment(@JvmField val kind: Byte)

/** Arrangement.spacedBy(space) (kind 5) or spacedBy(space, centre) (kind 6), for a Column or a Row. */
open class LayoutSpec(private val space: Float, private val rtlMirror: Boolean, private val alignment: SpacingAlignment) :
    VerticalArrangement, Arrangement.HorizontalOrVertical {
    private val centred = alignment.kind.toInt() == 6
    private val vertical: Arrangement.Vertical =
        if (centred) Arrangement.spacedBy(space.dp, Alignment.CenterVertically) else Arrangement.spacedBy(space.dp)
    private val horizontal: Arrangement.Horizontal =
        if (centred) Arrangement.spacedBy(space.dp, Alignment.CenterHorizontally) else Arrangement.spacedBy(space.dp)

    override val spacing: Dp get() = space.dp

    /** The spacing in dp, what an element holding the arrangement hashes. */
    val value: Float get() = space

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) =
        with(vertical) { arrange(totalSize, sizes, outPositions) }

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        with(horizontal) { arrange(totalSize, sizes, layoutDirection, outPositions) }

    override fun arrange(layoutDensity: LayoutDensity, i: Int, iArr: IntArray, iArr2: IntArray) =
        with(vertical) { layoutDensity.arrange(i, iArr, iArr2) }

    override fun equals(other: Any?) =
        other is LayoutSpec && other.space == space && other.rtlMirror == rtlMirror && other.centred == centred

    override fun hashCode() = space.hashCode() * 31 + centred.hashCode()
}

/** Alignment.Horizontal as the Java files type it. */
class HorizontalAlignment internal constructor(override val alignment: Alignment.Horizontal) : HorizontalAlign, Alignment.Horizontal by alignment {
    override fun equals(other: Any?) = other is HorizontalAlignment && other.alignment == alignment
    override fun hashCode() = alignment.hashCode()
}

/** Alignment.Vertical as the Java files type it. */
class VerticalAlignment internal constructor(override val alignment: Alignment.Vertical) : VerticalAlign, Alignment.Vertical by alignment {
    override fun equals(other: Any?) = other is VerticalAlignment && other.alignment == alignment
    override fun hashCode() = alignment.hashCode()
}

object Alignments {
    @JvmField val START = HorizontalAlignment(Alignment.Start)
    @JvmField val CENTER_HORIZONTALLY = HorizontalAlignment(Alignment.CenterHorizontally)
    @JvmField val TOP = VerticalAlignment(Alignment.Top)
    @JvmField val CENTER_VERTICALLY = VerticalAlignment(Alignment.CenterVertically)
    @JvmField val CENTER: Alignment = Alignment.Center
    @JvmField val BOX_CENTER: Alignment = Alignment.Center
    @JvmField val BOX_TOP_START: Alignment = Alignment.TopStart
}

/** A real MeasurePolicy under one of the Java files' names; equal when the policies are. */
open class PolicyRef(val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?) = other is PolicyRef && other.policy == policy
    override fun hashCode() = policy.hashCode()
}

/** A Column's measure policy. */
class BoxMeasurePolicy(policy: MeasurePolicy) : PolicyRef(policy)

/** A Row's measure policy (the name is the Java files'). */
class ColumnMeasurePolicy(policy: MeasurePolicy) : PolicyRef(policy)

/** A Box's measure policy. */
class LayoutPolicy(policy: MeasurePolicy) : PolicyRef(policy)

object BoxLayouts {
    /** columnMeasurePolicy. */
    @JvmStatic
    fun measure(arrangement: VerticalArrangement, alignment: HorizontalAlignment, c: RealComposer, changed: Int): BoxMeasurePolicy =
        BoxMeasurePolicy(ComposeInternals.columnPolicy(arrangement as Arrangement.Vertical, alignment.alignment, c))
}

object ColumnLayouts {
    /** columnMeasurePolicy. */
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: HorizontalAlign, c: RealComposer, changed: Int): ColumnPolicy =
        ColumnPolicy(ComposeInternals.columnPolicy(arrangement, alignment.alignment, c))

    /** rowMeasurePolicy. */
    @JvmStatic
    fun measure(arrangement: Arrangement.Horizontal, alignment: VerticalAlignment, c: RealComposer, changed: Int): ColumnMeasurePolicy =
        ColumnMeasurePolicy(ComposeInternals.rowPolicy(arrangement, alignment.alignment, c))
}

object IconsSource {
    /** The Box measure policy. */
    @JvmStatic
    fun icon(alignment: Alignment, propagateMinConstraints: Boolean): LayoutPolicy =
        LayoutPolicy(ComposeInternals.boxPolicy(alignment, propagateMinConstraints))

    /** Spacer(modifier). */
    @JvmStatic
    fun spacer(modifier: Modifier, c: RealComposer, changed: Int) = withReal(c) { Spacer(modifier) }
}

/** The Row scope, for weights given outside a Row's content lambda. */
internal val rowScope: RowScope =
    Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope

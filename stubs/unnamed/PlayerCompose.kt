// Stand-in: Compose UI, foundation-layout and Material pieces under the names PlayerSelectionContent uses (node setters
// and factory, modifiers, shapes, Row/Column measure policies, arrangements, Text, Spacer), over the real Compose API.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer as RealComposer

/** One of ComposeUiNode's setters. */
class SlotSetter internal constructor(@JvmField internal val slot: ComposeSlot)

object NodeUpdater {
    /** Updater.set. */
    @JvmStatic fun set(setter: SlotSetter, c: RealComposer, value: Any?) = Updater.set(setter.slot, c, value)

    /** The key hash is applied by set(SET_KEY_HASH); nothing is left to do. */
    @JvmStatic fun applyKeyHash(c: RealComposer) {}
}

/** A Modifier as PlayerSelectionContent types it (a UiModifier too, as ModifierMaterializer hands it to both). */
open class Modifier2(modifier: Modifier) : UiModifier, Modifier by modifier {
    override fun then(other: Modifier): UiModifier = super<UiModifier>.then(other)
}

/** RowScope's Modifier.weight(weight, fill). */
class LayoutWeight(weight: Float, fill: Boolean) : Modifier2(weightOf(weight, fill))

/** A rounded-corner shape. */
class RoundedShape internal constructor(shape: Shape) : Shape by shape

object CornerShapes {
    @JvmStatic fun rounded(radius: Float) = RoundedShape(RoundedCornerShape(radius.dp))
}


object Clips {
    @JvmStatic fun clip(m: Modifier, shape: Shape) = Modifier2(m.clip(shape))
}

object Sizes {
    @JvmStatic fun fillMaxWidth(m: Modifier, fraction: Float) = Modifier2(m.fillMaxWidth(fraction))

    @JvmStatic fun width(m: Modifier, width: Float) = Modifier2(m.width(width.dp))
}

object Clickables {
    /** clickable with the label as its click label. */
    @JvmStatic fun clickable(m: Modifier, label: String, onClick: ClickCallback) = Modifier2(m.clickable(onClickLabel = label) { onClick.create() })
}


/** Arrangement.Start. */
class HorizontalArrangement internal constructor() : Arrangement.Horizontal by Arrangement.Start

/** The alignment of a spacedBy arrangement (see SpacingAlignment). */
class AlignFunction(@JvmField val kind: Byte)


/** A Row's measure policy. */
class RowMeasurePolicy(policy: androidx.compose.ui.layout.MeasurePolicy) : PolicyRef(policy)

object RowPolicies {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: VerticalAlignment, c: RealComposer, changed: Int) =
        RowMeasurePolicy(ComposeInternals.rowPolicy(arrangement, alignment.alignment, c))
}

object ColumnPolicies {
    /** A Column's measure policy (typed with the Java files' ColumnMeasurePolicy name). */
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: HorizontalAlignment, c: RealComposer, changed: Int) =
        ColumnMeasurePolicy(ComposeInternals.columnPolicy(arrangement, alignment.alignment, c))
}

object Spacers {
    @JvmStatic fun spacer(modifier: Modifier, c: RealComposer, changed: Int) = withReal(c) { androidx.compose.foundation.layout.Spacer(modifier) }
}


object TextComposables {
    /** TextLabels.text. */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: Any?, textAlign: TextAlignment?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, c: RealComposer, changed: Int, changed1: Int, mask: Int,
    ) = TextLabels.text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, c, changed, changed1, mask)
}


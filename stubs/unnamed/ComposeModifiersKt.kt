// Stand-in: Compose ui/foundation modifiers and shapes (size, padding, weight, clip, background, border, clickable, scroll, colour alpha) under the names the Java files use.
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Modifier (the companion, the empty modifier). */
class ModifierCompanion private constructor() : Modifier by Modifier {
    companion object {
        @JvmField val INSTANCE = ModifierCompanion()
    }
}

/** Modifier.fillMaxSize(). */
class FillModifier internal constructor() : Modifier by Modifier.fillMaxSize()

object SizeModifiers {
    @JvmField val fullSize = FillModifier()

    /** fillMaxWidth(fraction). */
    @JvmStatic fun fraction(m: Modifier, fraction: Float) = m.fillMaxWidth(fraction)

    /** size(side): its one caller clips the tile to a circle, which needs equal sides. */
    @JvmStatic fun height(m: Modifier, side: Float) = m.size(side.dp)

    /** heightIn(min = ...). */
    @JvmStatic fun minHeight(m: Modifier, min: Float) = m.heightIn(min = min.dp)
}

object SpacingModifiers {
    @JvmStatic fun padding(m: Modifier, all: Float) = m.padding(all.dp)

    @JvmStatic fun paddingXY(m: Modifier, horizontal: Float, vertical: Float) = m.padding(horizontal.dp, vertical.dp)

    /** padding(horizontal, vertical) with its default mask: bit 0 horizontal, bit 1 vertical (default 0). */
    @JvmStatic fun paddingStartEnd(m: Modifier, horizontal: Float, vertical: Float, mask: Int) =
        m.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)
}

/** RowScope's Modifier.weight(weight, fill). */
class WeightSpec(weight: Float, fill: Boolean) : Modifier by weightOf(weight, fill)

private fun weightOf(weight: Float, fill: Boolean): Modifier = with(rowScope) { Modifier.weight(weight, fill) }

/** A Shape as the Java files type it. */
class InsetValues internal constructor(shape: Shape) : Shape by shape

object Spacing {
    @JvmField val circle = InsetValues(CircleShape)

    @JvmStatic fun rounded(radius: Float) = InsetValues(RoundedCornerShape(radius.dp))
}

object PaddingModifiers {
    /** clip(shape). */
    @JvmStatic fun padded(m: Modifier, shape: InsetValues) = m.clip(shape)
}

/** RectangleShape, under the type name the Java files give it. */
class Brush internal constructor() : Shape by RectangleShape

object InitRegistry {
    /** RectangleShape. */
    @JvmField val defaultBrush = Brush()

    @JvmStatic fun background(m: Modifier, color: Long, shape: Shape) = m.background(Color(color.toULong()), shape)

    @JvmStatic fun border(m: Modifier, width: Float, color: Long, shape: Shape) = m.border(width.dp, Color(color.toULong()), shape)

    /** The module tags registered at class load. */
    @JvmField val modules = ArrayList<ModuleTag>()

    @JvmStatic fun register(tag: ModuleTag) { modules.add(tag) }
}

object ClickActions {
    /** clickable(enabled, onClickLabel, onClick) with its default mask: bit 0 set means enabled (the default). */
    @JvmStatic fun clickableAction(m: Modifier, enabled: Boolean, label: String?, onClick: ComposableBlock, mask: Int) =
        m.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = if (mask and 2 != 0) null else label) { onClick.run() }
}

object ClickModifiers {
    /** clickable, labelled with key. */
    @JvmStatic fun clickableWithKey(m: Modifier, key: String, onClick: ComposableBlock) = m.clickable(onClickLabel = key) { onClick.run() }

    /** rememberScrollState(). */
    @JvmStatic fun withLocal(c: RealComposer): ScrollState {
        val real = ComposerDelegate.real(c)
        val slot = real.rememberedValue()
        if (slot is ScrollState) return slot
        return ScrollState(0).also { real.updateRememberedValue(it) }
    }

    /** verticalScroll(state, enabled). */
    @JvmStatic fun currentLocalValue(m: Modifier, state: ScrollState, enabled: Boolean) = m.verticalScroll(state, enabled)
}

object ColorMath {
    /** Color.copy(alpha). */
    @JvmStatic fun blend(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

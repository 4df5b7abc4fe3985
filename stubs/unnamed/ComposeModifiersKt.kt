// Stand-in: Compose ui/foundation modifiers and shapes (size, padding, weight, clip, background, border, clickable, scroll, colour alpha) under the names the Java files use.
package unnamed

import kotlin.math.pow
import kotlin.math.roundToInt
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
import androidx.compose.foundation.layout.width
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
        @JvmField val x = INSTANCE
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

    /** width(dp). */
    @JvmStatic fun width(m: Modifier, width: Float): UiModifier = m.width(width.dp).ui()

    /** size(width, height). */
    @JvmStatic fun size(m: Modifier, width: Float, height: Float): UiModifier = m.size(width.dp, height.dp).ui()

    /** fillMaxWidth(fraction). */
    @JvmStatic fun fillMaxWidth(m: Modifier, fraction: Float): UiModifier = m.fillMaxWidth(fraction).ui()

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

internal fun weightOf(weight: Float, fill: Boolean): Modifier = with(rowScope) { Modifier.weight(weight, fill) }

/** A Shape as the Java files type it. */
class InsetValues internal constructor(shape: Shape) : Shape by shape

object Spacing {
    @JvmField val circle = InsetValues(CircleShape)

    @JvmStatic fun rounded(radius: Float) = InsetValues(RoundedCornerShape(radius.dp))
}

object PaddingModifiers {
    /** clip(shape). */
    @JvmStatic fun padded(m: Modifier, shape: InsetValues) = m.clip(shape)

    /** padding(horizontal, vertical). */
    @JvmStatic fun padding(m: Modifier, horizontal: Float, vertical: Float): UiModifier = m.padding(horizontal.dp, vertical.dp).ui()
}

/** RectangleShape, under the type name the Java files give it. */
class Brush internal constructor() : Shape by RectangleShape

object InitRegistry {
    /** RectangleShape. */
    @JvmField val defaultBrush = Brush()

    @JvmField val DEFAULT_SHAPE = ShapeSpec(RectangleShape)

    /** RectangleShape. */
    @JvmField val RECTANGLE: Shape = RectangleShape

    @JvmStatic fun background(m: Modifier, color: Long, shape: Shape) = Modifier2(m.background(Color(color.toULong()), shape))

    @JvmStatic fun border(m: Modifier, width: Float, color: Long, shape: Shape) = Modifier2(m.border(width.dp, Color(color.toULong()), shape))

    /** RectangleShape. */
    @JvmField val d: Shape = RectangleShape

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
}

object ScrollModifiers {
    /** rememberScrollState(). */
    @JvmStatic fun rememberScrollState(c: RealComposer): ScrollState {
        val real = ComposerDelegate.real(c)
        val slot = real.rememberedValue()
        if (slot is ScrollState) return slot
        return ScrollState(0).also { real.updateRememberedValue(it) }
    }

    /** verticalScroll(state, enabled). */
    @JvmStatic fun verticalScroll(m: Modifier, state: ScrollState, enabled: Boolean) = m.verticalScroll(state, enabled)
}

object ColorMath {
    /** Color.copy(alpha). */
    @JvmStatic fun blend(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** sRGB to XYZ (D65), rows X, Y, Z. */
    @JvmField val RGB_TO_XYZ = arrayOf(floatArrayOf(0.41233895f, 0.35762064f, 0.18051042f), floatArrayOf(0.2126f, 0.7152f, 0.0722f),
        floatArrayOf(0.01932141f, 0.11916382f, 0.95034478f))

    /** An 8-bit sRGB channel as linear light, 0..100. */
    @JvmStatic fun linearize(channel: Int): Float {
        val n = channel / 255f
        return (if (n <= 0.04045f) n / 12.92f else ((n + 0.055f) / 1.055f).pow(2.4f)) * 100f
    }

    /** The luminance Y (0..100) of an L*. */
    @JvmStatic fun yFromLstar(lstar: Float): Float = if (lstar > 8f) ((lstar + 16f) / 116f).pow(3) * 100f else lstar / (24389f / 27f) * 100f

    /** The grey with this L*. */
    @JvmStatic fun colorFromLstar(lstar: Float): Int {
        if (lstar < 1f) return 0xFF000000.toInt()
        if (lstar > 99f) return -1
        val fy = (lstar + 16f) / 116f
        val cube = fy * fy * fy
        val kappa = 24389f / 27f
        val yT = if (lstar > 8f) cube else lstar / kappa
        val xzT = if (cube > 216f / 24389f) cube else (116f * fy - 16f) / kappa
        val w = SharedUtils.whitePoint
        return xyzToColor(xzT * w[0], yT * w[1], xzT * w[2])
    }

    /** ColorUtils.XYZToColor: XYZ (0..100) to an opaque sRGB colour. */
    @JvmStatic fun xyzToColor(x: Float, y: Float, z: Float): Int {
        fun channel(v: Float): Int {
            val c = v / 100f
            val e = if (c > 0.0031308f) 1.055f * c.toDouble().pow(1 / 2.4).toFloat() - 0.055f else 12.92f * c
            return (e * 255f).roundToInt().coerceIn(0, 255)
        }
        return android.graphics.Color.rgb(channel(x * 3.2406f + y * -1.5372f + z * -0.4986f),
            channel(x * -0.9689f + y * 1.8758f + z * 0.0415f), channel(x * 0.0557f + y * -0.204f + z * 1.057f))
    }
}

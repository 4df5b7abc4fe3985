// Stand-in: Compose foundation's text selection handle drawing (CacheDrawScope, the handle image, its tint filter and
// the draw block of drawSelectionHandle) under the renamed names OffsetTransformer uses, over the real Compose drawing.
package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale

/** CacheDrawScope: x its cache parameters (e() the packed size), b(block) onDrawWithContent. */
class e80(@JvmField val scope: CacheDrawScope) {
    @JvmField val x = Params()

    inner class Params {
        fun e(): Long = scope.size.packedValue
    }

    fun b(block: ze): DrawResult = scope.onDrawWithContent { block.draw(this) }
}

/** The handle image. */
class jd(@JvmField val image: ImageBitmap)

/** ColorFilter.tint(color, blendMode): the blend mode by its value, the colour packed. */
class u10(blendMode: Int, color: Long) {
    @JvmField val filter = ColorFilter.tint(Color(color.toULong()), BLEND_MODES.first { it.hashCode() == blendMode })

    private companion object {
        val BLEND_MODES = with(BlendMode) {
            listOf(Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus, Modulate,
                Screen, Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight, Difference, Exclusion,
                Multiply, Hue, Saturation, Color, Luminosity)
        }
    }
}

/** drawSelectionHandle's draw block: the content, then while iconVisible the tinted handle, mirrored for a left one. */
class ze(private val iconVisible: n32, private val isLeft: Boolean, private val image: jd, private val tint: u10) {
    fun draw(scope: ContentDrawScope) = with(scope) {
        drawContent()
        if (iconVisible.m() != true) return
        if (isLeft) {
            scale(scaleX = -1f, scaleY = 1f) { drawImage(image.image, colorFilter = tint.filter) }
        } else {
            drawImage(image.image, colorFilter = tint.filter)
        }
    }
}

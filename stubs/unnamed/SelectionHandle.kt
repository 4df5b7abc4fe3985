// Stand-in: Compose foundation's text selection handle drawing (CacheDrawScope, the handle image, its tint filter and
// the draw block of drawSelectionHandle) as OffsetTransformer calls them, over the real Compose drawing.
package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale

/** CacheDrawScope: its cache parameters (the packed size) and onDrawWithContent. */
class DrawCacheScope(@JvmField val scope: CacheDrawScope) {
    @JvmField val params = Params()

    inner class Params {
        fun packedSize(): Long = scope.size.packedValue
    }

    fun onDrawWithContent(block: SelectionHandleDraw): DrawResult = scope.onDrawWithContent { block.draw(this) }
}

/** The handle image. */
class HandleImage(@JvmField val image: ImageBitmap)

/** ColorFilter.tint(color, blendMode): the blend mode by its value, the colour packed. */
class TintFilter(blendMode: Int, color: Long) {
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
class SelectionHandleDraw(private val iconVisible: n32, private val isLeft: Boolean, private val image: HandleImage, private val tint: TintFilter) {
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

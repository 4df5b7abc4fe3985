// Stand-in: Arrangement.Top, Start and SpaceBetween and the graphics layer under their obfuscated names (dl is the vertical arrangement type).
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer

import androidx.compose.foundation.layout.Arrangement

class dl internal constructor(val arrangement: Arrangement.Vertical) : Arrangement.Vertical by arrangement

object sy2 {
    /** Arrangement.Start. */
    @JvmField val a = cl()

    /** Arrangement.SpaceBetween. */
    @JvmField val b: Arrangement.Horizontal = Arrangement.SpaceBetween

    /** Arrangement.Top. */
    @JvmField val c = dl(Arrangement.Top)

    /** graphicsLayer with its defaults; AppUtils sets only the shape (mask bit 11 clear) and clip (bit 12). */
    @JvmStatic
    fun B(
        m: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float, shadow: Long,
        shape: Shape?, clip: Boolean, ambient: Long, spot: Long, mask: Int,
    ): nw3 = m.graphicsLayer(
        shape = if (mask and (1 shl 11) != 0 || shape == null) RectangleShape else shape,
        clip = if (mask and (1 shl 12) != 0) false else clip,
    ).ref()
}

// Stand-in: Compose pieces the lesson charts call under renamed names: Box, and the DrawScope calls (paths, circles, arcs, rounded rectangles) with their strokes.
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.graphics.drawscope.DrawScope as RealDrawScope

object CommitLine {
    /** Box(modifier). */
    @JvmStatic fun a(m: Modifier, c: RealComposer, changed: Int) = withReal(c) { Box(m) }
}

/** A Path built through android.graphics.Path's calls; the Compose path beside it is what is drawn. */
class PathBuilder(@JvmField val path: android.graphics.Path) {
    val shape: Path = Path()

    fun moveTo(x: Float, y: Float) { path.moveTo(x, y); shape.moveTo(x, y) }

    fun lineTo(x: Float, y: Float) { path.lineTo(x, y); shape.lineTo(x, y) }
}

/** Stroke(width, miter, cap, join); the mask's bits 1 (miter) and 4 (path effect) take the defaults. */
class StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, mask: Int) {
    val stroke = Stroke(width, if (mask and 2 != 0) Stroke.DefaultMiter else miter, capOf(cap), joinOf(join))

    private companion object {
        fun capOf(v: Int) = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[v]
        fun joinOf(v: Int) = listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[v]
    }
}

/** PaintingStyle as drawRoundRect takes it. */
enum class PaintStyle(val style: DrawStyle) { FILL(Fill) }

/** The receiver of a Canvas's onDraw, with the draw calls the charts make. */
class DrawScope(val real: RealDrawScope) {
    /** size, packed as two floats (width high, height low). */
    fun size(): Long = real.size.packedValue

    fun drawArc(color: Long, start: Float, sweep: Float, topLeft: Long, size: Long, style: StrokeStyle) =
        real.drawArc(Color(color.toULong()), start, sweep, false, Offset(topLeft), Size(size), style = style.stroke)

    fun drawRoundRect(color: Long, topLeft: Long, size: Long, radius: Long, style: PaintStyle) =
        real.drawRoundRect(Color(color.toULong()), Offset(topLeft), Size(size), CornerRadius(radius), style.style)

    companion object {
        /** drawPath(path, color, style); a null or defaulted style (mask bit 3) fills. */
        @JvmStatic fun drawPath(scope: DrawScope, path: PathBuilder, color: Long, style: StrokeStyle?, mask: Int) =
            scope.real.drawPath(path.shape, Color(color.toULong()), style = if (mask and 8 != 0 || style == null) Fill else style.stroke)

        /** drawCircle(color, radius, center), filled. */
        @JvmStatic fun drawPoint(scope: DrawScope, color: Long, radius: Float, center: Long, alpha: Float, mask: Int) =
            scope.real.drawCircle(Color(color.toULong()), radius, Offset(center))
    }
}

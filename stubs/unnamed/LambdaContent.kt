// Stand-in: the Compose and image-loading pieces the Java restart lambdas (ActionLambda, ComposableLambda,
// ComposeLambdaWrapper) call under renamed names: the menu's transition and scroll states, updateChangedFlags under two
// more names, the image request, its load state and alignment, the image composable that loads the request, and the
// slider's anchors and track (SliderDefaults.Track).
package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer as RealComposer

/** MutableTransitionState<Boolean> of a menu: whether it is (becoming) expanded. */
class z04(@JvmField val state: MutableTransitionState<Boolean>)

/** A menu's ScrollState. */
class s85(@JvmField val state: ScrollState)

/** Alignment as the image content types it. */
open class ContentAlignment(val alignment: Alignment) : Alignment by alignment

/** An image request: the asset path of the image to load. */
class ImageRequestModel(@JvmField val data: String)

/** What an image request came to, as the onState callback hears it. */
enum class ImageLoadState { Success, Error }

object ChangedFlags {
    /** updateChangedFlags. */
    @JvmStatic fun normalize(flags: Int): Int = ComposeInternals.updateChangedFlags(flags)
}

object ComposableSupport {
    /** updateChangedFlags. */
    @JvmStatic fun updateChangedFlags(flags: Int): Int = ComposeInternals.updateChangedFlags(flags)

    /**
     * AsyncImage: loads the request's image from the app's assets, tells onState whether it loaded, and draws it with the
     * alignment (centre when null) and scale (fit when null); nothing is drawn when it cannot be read.
     */
    @JvmStatic
    fun imageContent(
        model: ImageRequestModel, contentDescription: String?, modifier: Modifier?, onState: Invokable?, alignment: ContentAlignment?,
        scale: ScaleMode?, c: RealComposer, changed: Int, default: Int,
    ) = withReal(c) {
        val bitmap = rememberAssetBitmap(model.data)
        LaunchedEffect(bitmap) { onState?.invoke(if (bitmap != null) ImageLoadState.Success else ImageLoadState.Error) }
        if (bitmap != null) {
            Image(bitmap, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, (scale ?: ScaleMode.FIT).scale)
        }
    }
}

/** A slider's anchors: its value range and the number of steps between the ends. */
class AnchorInfo(@JvmField val start: Float, @JvmField val end: Float, @JvmField val steps: Int) {
    /** Where the ticks sit along the track, as fractions: both ends and each step, none without steps. */
    fun tickFractions(): List<Float> = if (steps == 0) emptyList() else List(steps + 2) { it.toFloat() / (steps + 1) }
}

/** SliderDefaults as the restart lambda calls it. */
class ContentBlock {
    /**
     * Track: the active part up to the value and the inactive part after it, each thumbTrackGap short of the thumb and
     * rounded by the inside corner; the stop indicator at the end and a tick at each anchor, drawn in the colour of the
     * other part. Disabled tracks are faded.
     */
    fun render(
        anchor: AnchorInfo, modifier: Modifier, enabled: Boolean, state: StateHolder<*>, drawStopIndicator: ComposableFunction?,
        drawTick: CommitCallback?, thumbTrackGap: Float, insideCorner: Float, c: UiComposer, changed: Int, changed1: Int,
    ) = withReal(c) {
        val alpha = if (enabled) 1f else 0.38f
        val active = MaterialTheme.colors.primary.copy(alpha = alpha)
        val inactive = MaterialTheme.colors.primary.copy(alpha = 0.24f * alpha)
        Canvas(modifier.fillMaxWidth().height(4.dp)) {
            val fraction = (((state.value as Float) - anchor.start) / (anchor.end - anchor.start)).coerceIn(0f, 1f)
            val thumb = size.width * fraction
            val gap = thumbTrackGap.dp.toPx()
            val corner = CornerRadius(insideCorner.dp.toPx())
            drawRoundRect(active, Offset.Zero, Size((thumb - gap).coerceAtLeast(0f), size.height), corner)
            drawRoundRect(inactive, Offset(thumb + gap, 0f), Size((size.width - thumb - gap).coerceAtLeast(0f), size.height), corner)
            drawStopIndicator?.invoke(this, Offset(size.width - size.height / 2, center.y))
            for (tick in anchor.tickFractions()) {
                drawTick?.invoke(this, Offset(tick * size.width, center.y), if (tick <= fraction) inactive else active)
            }
        }
    }
}

// Stand-in: the Compose and image-loading pieces the Java restart lambdas (ActionLambda, ComposableLambda) call under
// renamed names: the menu's transition and scroll states, updateChangedFlags under two more names, the image request,
// its load state and alignment, and the image composable that loads the request.
package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.platform.LocalContext
import org.jetbrains.skia.Image as SkiaImage
import androidx.compose.runtime.Composer as RealComposer

/** MutableTransitionState<Boolean> of a menu: whether it is (becoming) expanded. */
class z04(@JvmField val state: MutableTransitionState<Boolean>)

/** A menu's ScrollState. */
class s85(@JvmField val state: ScrollState)

/** Alignment as the image content types it (also b10). */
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
        scale: ScaleMode?, c: RealComposer, changed: Int, changed1: Int,
    ) = withReal(c) {
        val context = LocalContext.current
        val bitmap = remember(model.data) {
            runCatching { SkiaImage.makeFromEncoded(context.assets.open(model.data.removePrefix("/")).use { it.readBytes() }).toComposeImageBitmap() }.getOrNull()
        }
        LaunchedEffect(bitmap) { onState?.invoke(if (bitmap != null) ImageLoadState.Success else ImageLoadState.Error) }
        if (bitmap != null) {
            Image(bitmap, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, (scale ?: ScaleMode.FIT).scale)
        }
    }
}

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.jetbrains.skia.Image as SkiaImage

/** The app's colours. */
open class Palette(
    val primaryColor: Color,
    val secondaryColor: Color,
    val buttonColor: Color,
    val surfaceColor: Color,
    val accentColor: Color,
    val backgroundColor: Color,
    val mutedColor: Color,
    val errorColor: Color,
    val onAccentColor: Color,
) {
    // The same colours as packed longs, under the names the Java screens read.
    @JvmField val background: Long = backgroundColor.value.toLong()
    @JvmField val text: Long = primaryColor.value.toLong()
    @JvmField val primary: Long = backgroundColor.value.toLong()
    @JvmField val border: Long = surfaceColor.value.toLong()
    @JvmField val surface: Long = surfaceColor.value.toLong()
    @JvmField val accent: Long = buttonColor.value.toLong()
    @JvmField val muted: Long = mutedColor.value.toLong()
    @JvmField val textSecondary: Long = secondaryColor.value.toLong()
    @JvmField val textInactive: Long = secondaryColor.value.toLong()
    @JvmField val C: Long = accentColor.value.toLong()
    @JvmField val s: Long = primaryColor.value.toLong()
    @JvmField val u: Long = secondaryColor.value.toLong()

    // Under the names the sessions chart, the audio slider and the message bubble (ComposableLambdaImpl) read.
    @JvmField val textPrimary: Long = primaryColor.value.toLong()
    @JvmField val textMuted: Long = mutedColor.value.toLong()
    @JvmField val trackInactive: Long = mutedColor.value.toLong()
    @JvmField val outline: Long = mutedColor.value.toLong() // also AppColors' outline (articles, placement)

    // Under the names the profile screen (AppUtils) reads.
    @JvmField val a: Long = backgroundColor.value.toLong()
    @JvmField val c: Long = surfaceColor.value.toLong()
    @JvmField val q: Long = mutedColor.value.toLong()
    @JvmField val y: Long = buttonColor.value.toLong()
    @JvmField val B: Long = errorColor.value.toLong()
    @JvmField val D: Long = accentColor.value.toLong()
    @JvmField val E: Long = buttonColor.value.toLong()
    @JvmField val L: Long = accentColor.value.toLong()

    companion object {
        val Light: Palette = AppColors(
            primaryColor = Color(0xFF16213E),
            secondaryColor = Color(0xFF4A5568),
            buttonColor = Color(0xFF2563EB),
            surfaceColor = Color(0xFFE8EDF5),
            accentColor = Color(0xFFF5B301),
            backgroundColor = Color(0xFFFFFFFF),
            mutedColor = Color(0xFFB8C0CC),
            errorColor = Color(0xFFC62828),
            onAccentColor = Color(0xFF16213E),
            positiveColor = Color(0xFF2E7D32),
            warningColor = Color(0xFFED6C02),
            infoColor = Color(0xFF0277BD),
        )
    }
}

val LocalPalette = staticCompositionLocalOf { Palette.Light }

/** The app's filled button; an unspecified content colour is white. */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = LocalPalette.current.buttonColor,
    contentColor: Color = Color.Unspecified,
    enabled: Boolean = true,
) {
    val content = if (contentColor == Color.Unspecified) Color.White else contentColor
    Button(
        onClick,
        modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = color,
            contentColor = content,
            disabledBackgroundColor = LocalPalette.current.mutedColor,
            disabledContentColor = LocalPalette.current.primaryColor,
        ),
    ) {
        Text(text, fontWeight = FontWeight.SemiBold)
    }
}

/** The image shipped in the app's assets under path (a leading "/" dropped), or null when it cannot be read. */
@Composable
fun rememberAssetBitmap(path: String): ImageBitmap? {
    val context = LocalContext.current
    return remember(path) {
        runCatching {
            val bytes = context.assets.open(path.removePrefix("/")).use { it.readBytes() }
            SkiaImage.makeFromEncoded(bytes).toComposeImageBitmap()
        }.getOrNull()
    }
}

/** An image shipped in the app's assets under path; nothing is drawn when it cannot be read. */
@Composable
fun AssetImage(path: String, contentDescription: String?, size: Int?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    val bitmap = rememberAssetBitmap(path) ?: return
    Image(bitmap, contentDescription, if (size != null) modifier.size(size.dp) else modifier, contentScale = contentScale)
}

class SocialLink(val id: String, val name: String, val url: String)

/** The refill keys claimed while the screen is shown; a claim redraws what reads it. */
class SocialLinks {
    private val keys = mutableStateListOf<String>()

    fun contains(key: String): Boolean = key in keys

    fun add(key: String) {
        if (key !in keys) keys.add(key)
    }
}

class LessonResult(val xp: Int)

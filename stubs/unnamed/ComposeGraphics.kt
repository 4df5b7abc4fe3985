// Stand-in: Compose UI graphics and text internals under the renamed names the project's files use (vector path nodes'
// base, packed-float helpers, IME option names, platform typeface factories).
package unnamed

import android.graphics.Typeface
import androidx.compose.ui.text.input.ImeAction as RealImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization as RealKeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType as RealKeyboardType
import java.util.Locale

/** Compose's PathNode: a vector path command; kind 2 is a curve, 3 a quad or line. */
abstract class CurveSegment(@JvmField val kind: Int)

object IntsHelper {
    /** (hash + value.hashCode()) * factor. */
    @JvmStatic fun mixHash(value: Float, hash: Int, factor: Int) = (hash + value.hashCode()) * factor
    @JvmStatic fun combine(value: Float, hash: Int, factor: Int) = (hash + value.hashCode()) * factor
    @JvmStatic fun combine(value: Int, hash: Int, factor: Int) = (hash + value) * factor

    /** (hash + value) * factor, the value first (Island's Int fields). */
    @JvmStatic fun mixInt(value: Int, hash: Int, factor: Int) = (hash + value) * factor

    /** (hash + value.hashCode()) * factor. */
    @JvmStatic fun combineInt(hash: Int, factor: Int, value: Long): Int = (hash + value.hashCode()) * factor

    /** StringBuilder(a).append(b).append(c).append(d).append(e). */
    @JvmStatic fun builderOf(a: String, b: Float, c: String, d: Float, e: String): StringBuilder =
        StringBuilder(a).append(b).append(c).append(d).append(e)

    /** A packed value's toString: prefix + the long + suffix. */
    @JvmStatic fun formatPacked(packed: Long, prefix: String, suffix: String) = "$prefix$packed$suffix"

    /** builder + a + b + c, as a String. */
    @JvmStatic fun concat(builder: StringBuilder, a: String, b: String, c: String) = builder.append(a).append(b).append(c).toString()

    /** (hash + value) * factor, the value first (a Short field). */
    @JvmStatic fun combine(value: Short, hash: Int, factor: Int) = (hash + value) * factor

    /** (hash + value) * factor, the hash first. */
    @JvmStatic fun mix(hash: Int, factor: Int, value: Int) = (hash + value) * factor
}

object OriginPacker {
    /** Two floats packed into a long, x in the high bits. */
    @JvmStatic fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

object HashHelpers {
    @JvmStatic fun combineInt(value: Int, hash: Int, factor: Int) = (hash + value) * factor
}

object BooleanHashHelpers {
    @JvmStatic fun combineBoolean(hash: Int, factor: Int, value: Boolean) = (hash + value.hashCode()) * factor
}

/** Compose's LocaleList: the hint locales of an IME. */
data class LocaleList(@JvmField val localeList: List<Locale>) {
    companion object {
        @JvmField val Empty = LocaleList(emptyList())
    }
}

/** The names of Compose's IME option values, as the real value classes print them. */
object KeyboardCapitalization {
    @JvmStatic fun nameOf(value: Int) = listOf(RealKeyboardCapitalization.Unspecified, RealKeyboardCapitalization.None,
        RealKeyboardCapitalization.Characters, RealKeyboardCapitalization.Words, RealKeyboardCapitalization.Sentences)
        .getOrNull(value + 1)?.toString() ?: "Invalid"
}

object KeyboardType {
    @JvmStatic fun nameOf(value: Int) = listOf(RealKeyboardType.Unspecified, RealKeyboardType.Text, RealKeyboardType.Ascii,
        RealKeyboardType.Number, RealKeyboardType.Phone, RealKeyboardType.Uri, RealKeyboardType.Email, RealKeyboardType.Password,
        RealKeyboardType.NumberPassword, RealKeyboardType.Decimal).getOrNull(value)?.toString() ?: "Invalid"
}

object ImeAction {
    @JvmStatic fun nameOf(value: Int) = listOf(RealImeAction.Unspecified, RealImeAction.None, RealImeAction.Default,
        RealImeAction.Go, RealImeAction.Search, RealImeAction.Send, RealImeAction.Previous, RealImeAction.Next, RealImeAction.Done)
        .getOrNull(value + 1)?.toString() ?: "Invalid"
}

/** Compose's PlatformFontLoader and the typeface factories it picks by API level. */
interface PlatformFontLoader

interface TypefaceFactory {
    fun create(family: Typeface?, weight: Int, italic: Boolean): Typeface
}

/** API 28+: Typeface.create(family, weight, italic). */
object ModernTypefaceFactory : TypefaceFactory {
    override fun create(family: Typeface?, weight: Int, italic: Boolean): Typeface = Typeface.create(family, weight, italic)
}

/** Older: bold from weight 600, by style. */
object LegacyTypefaceFactory : TypefaceFactory {
    override fun create(family: Typeface?, weight: Int, italic: Boolean): Typeface {
        val bold = weight >= 600
        val style = if (bold && italic) Typeface.BOLD_ITALIC else if (bold) Typeface.BOLD else if (italic) Typeface.ITALIC else Typeface.NORMAL
        return Typeface.create(family, style)
    }
}

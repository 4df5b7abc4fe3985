// Stand-in: the library internals behind AssetLoader's three merged bodies, under their renamed names:
// androidx.profileinstaller's diagnostics callback, profile version bytes and result task; kotlin-metadata's string,
// type and version-requirement tables, type-parameter entries and metadata extensions; Compose foundation's text
// style, layout direction, font resolver, style resolution and paragraph intrinsics.
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection
import java.io.Serializable
import java.util.concurrent.atomic.AtomicLong

/** profileinstaller's DiagnosticsCallback: markCompressed is the "profile is compressed" diagnostic, onResult a result. */
interface ResourceSource {
    fun markCompressed()
    fun onResult(code: Int, data: Any?)
}

/** profileinstaller's ProfileVersion: the profile version bytes per API level. */
object SignatureKeys {
    @JvmField val KEY_API31 = version("015")
    @JvmField val KEY_API28_30 = version("010")
    @JvmField val KEY_API27 = version("009")
    @JvmField val KEY_API26 = version("005")

    private fun version(digits: String) = (digits + "\u0000").toByteArray(Charsets.US_ASCII)
}

/** profileinstaller's result task: hands the result code and data to the loader's callback on its executor. */
class PostTask(private val loader: AssetLoader, private val code: Int, private val data: Serializable?) : Runnable {
    override fun run() = (loader.source as ResourceSource).onResult(code, data)
}

/** kotlin-metadata's NameResolver (string table). */
class AssetStore

/** kotlin-metadata's TypeTable. */
class LoadOptions

/** kotlin-metadata's VersionRequirementTable. */
class SignatureSpec

/** A type parameter of the metadata: its name id (key) and its id (value). */
class CacheEntry(@JvmField val key: Int, @JvmField val value: Int)

/** kotlin-metadata's MetadataExtensions companion, read before its extensions. */
object Guards

/** The metadata extensions a read context takes: each call hands out a new id for them. */
object Ids {
    private val last = AtomicLong()

    @JvmStatic fun next(): Any = last.incrementAndGet()
}

/** Compose's FontFamily.Resolver. */
class ParentLoader(@JvmField val resolver: FontFamily.Resolver)

/** Compose's TextStyle. */
class SourceSpec(@JvmField val style: TextStyle)

/** Compose's LayoutDirection. */
class LoadRequest(@JvmField val direction: LayoutDirection)

object SourceSpecs {
    /** resolveDefaults(style, direction): the style with every unset attribute given its default for the direction. */
    @JvmStatic fun resolve(spec: SourceSpec, request: LoadRequest): Any = resolveDefaults(spec.style, request.direction)
}

/** Compose's MultiParagraphIntrinsics: what a text's layout is measured from; stale once its resolved fonts changed. */
class Snapshot(
    @JvmField val text: Dispatcher?, @JvmField val density: LayoutDensity?, @JvmField val fonts: ParentLoader?,
    @JvmField val style: Any?, @JvmField val placeholders: List<*>, @JvmField val enabled: Boolean,
) {
    @JvmField var stale = false

    fun isStale() = stale
}

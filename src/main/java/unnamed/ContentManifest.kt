package unnamed

import android.content.Context
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** The lessons, articles and audio index read from the app's JSON files. */
class ContentManifest(
    val lessons: Map<Int?, Lesson> = emptyMap(),
    val articles: Map<String, Article> = emptyMap(),
    val audio: Map<String, Map<String, Int>> = emptyMap(),
) {
    companion object {
        val json = Json { ignoreUnknownKeys = true }
        var instance = ContentManifest()
    }
}

@Serializable
class Lesson(val id: String, val trackNumber: Int? = null, val title: String = "")

/** An article: a title, an intro and its content blocks (the reader reads the fields from Java). */
@Serializable
class Article(@JvmField val title: String, @JvmField val intro: String? = null, @JvmField val blocks: List<Block> = emptyList())

typealias RemoteMessageSource = ManifestFetcher

/** Reads the JSON files shipped in the app's assets; a read file stays cached until the manifest is built. */
class ManifestFetcher(private val context: Context) {
    val cache = HashMap<String, String>()

    fun readAsset(name: String): String =
        cache.getOrPut(name) { context.assets.open(name).bufferedReader().use { it.readText() } }

    suspend fun load(name: String): String = readAsset(name)

    suspend fun loadManifest(): ContentManifest =
        coroutineScope { BackgroundSyncCoroutine(this@ManifestFetcher).invoke(this) as ContentManifest }
}

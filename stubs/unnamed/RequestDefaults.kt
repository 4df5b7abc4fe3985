// Stand-in: Ktor client's DefaultRequest pieces (the request pipeline's context, the request and default-request
// builders, header and parameter builders, the URL and its builder, attributes, the plugin's logger) and AndroidX
// DataStore's preferences (the SharedPreferences migration source, Preferences and their keys) under the renamed
// names RequestDefaultsCoroutine uses. Header names compare ignoring case, as in Ktor; protocols are Ktor's own.
package unnamed

import android.content.SharedPreferences
import io.ktor.http.URLProtocol

/** Ktor's StringValuesBuilder: names to their values in order; putStrings appends. */
open class Params(caseInsensitive: Boolean) {
    @JvmField val values: MutableMap<String, MutableList<String>> =
        if (caseInsensitive) java.util.TreeMap(String.CASE_INSENSITIVE_ORDER) else LinkedHashMap()

    fun getValues(name: String): List<String>? = values[name]

    fun putStrings(name: String, items: Iterable<*>) {
        values.getOrPut(name) { ArrayList() }.addAll(items.map { it as String })
    }

    fun entries(): Set<*> = LinkedHashMap<String, List<String>>(values).entries

    fun clearValues() = values.clear()

    /** appendAll of built headers. */
    @Suppress("UNCHECKED_CAST")
    fun setAll(headers: Headers) =
        (headers.entries() as Set<Map.Entry<String, List<String>>>).forEach { (name, items) -> putStrings(name, items) }
}

/** Ktor's HeadersBuilder. */
class MutableHeaders : Params(true) {
    fun build() = Headers(values.mapValues { it.value.toList() })
}

/** Ktor's Headers: built, read-only. */
class Headers(private val values: Map<String, List<String>>) {
    fun entries(): Set<*> = values.entries

    override fun toString() = "Headers $values"
}

/** Ktor's ParametersBuilder (the encoded query parameters). */
class MutableParams(kind: Byte) : Params(false)

/** UrlDecodedParametersBuilder: the decoded view of the encoded parameters. */
class ParamsWrapper(@JvmField val encoded: MutableParams)

object HeaderUtils {
    /** StringValuesBuilder.appendAll(other). */
    @JvmStatic fun appendAll(target: Params, source: Params) {
        @Suppress("UNCHECKED_CAST")
        for ((name, items) in source.entries() as Set<Map.Entry<String, List<String>>>) target.putStrings(name, items)
    }
}

/** The path of a merged URL while it is built (buildList's builder). */
class SegmentList(capacity: Int) : ArrayList<Any?>(capacity)

/** Ktor's Url: built from a builder. */
class Url(
    @JvmField val protocol: URLProtocol?,
    @JvmField val host: String,
    @JvmField val port: Int,
    @JvmField val pathSegments: List<*>,
    @JvmField val parameters: Map<String, List<String>>,
    @JvmField val fragment: String,
) {
    override fun toString(): String {
        val scheme = protocol ?: URLProtocol.HTTP
        val authority = if (port == 0 || port == scheme.defaultPort) host else "$host:$port"
        val path = pathSegments.joinToString("/").let { if (it.isEmpty() || it.startsWith("/")) it else "/$it" }
        val query = parameters.flatMap { (name, items) -> items.map { "$name=$it" } }.joinToString("&")
        return "${scheme.name}://$authority$path" + (if (query.isEmpty()) "" else "?$query") +
            (if (fragment.isEmpty()) "" else "#$fragment")
    }
}

/** Ktor's URLBuilder: port 0 is the protocol's default; path segments as Ktor splits them ("/v1/" is "", "v1", ""). */
class UrlBuilder {
    @JvmField var protocol: URLProtocol? = null
    @JvmField var host: String = ""
    @JvmField var port: Int = 0
    @JvmField var pathSegments: List<*> = emptyList<String>()
    @JvmField var fragment: String = ""
    @JvmField var params = MutableParams(5)
    @JvmField var queryParams = ParamsWrapper(params)

    fun setPort(value: Int) { port = value }

    fun build() = Url(protocol, host, port, pathSegments.toList(), params.values.mapValues { it.value.toList() }, fragment)

    override fun toString() = build().toString()
}

object UrlBuilders {
    /** URLBuilder().takeFrom(url). */
    @JvmStatic fun fromUrl(url: Url) = UrlBuilder().also {
        it.protocol = url.protocol; it.host = url.host; it.port = url.port
        it.pathSegments = url.pathSegments; it.fragment = url.fragment
        url.parameters.forEach { (name, items) -> it.params.putStrings(name, items) }
    }

    /** target.takeFrom(source). */
    @JvmStatic fun merge(target: UrlBuilder, source: UrlBuilder) {
        target.protocol = source.protocol; target.host = source.host; target.port = source.port
        target.pathSegments = source.pathSegments; target.fragment = source.fragment
        target.params = source.params; target.queryParams = source.queryParams
    }
}

/** Ktor's AttributeKey: equal by name. */
data class AttributeKey(val name: String)

object AttributeKeys {
    /** The request's parameters map. */
    @JvmField val PARAMETERS = AttributeKey("Parameters")
}

/** Ktor's Attributes: keys gives the live map. */
class Attributes {
    private val map = LinkedHashMap<AttributeKey, Any?>()

    fun keys(): Map<AttributeKey, Any?> = map

    fun get(key: AttributeKey) = map[key]

    fun put(key: AttributeKey, value: Any?) { map[key] = value }

    fun computeIfAbsent(key: AttributeKey, block: () -> Any?): Any? = map.getOrPut(key, block)
}

/** The factory of an attribute's first value: kind 2 makes an empty map. */
class AttributeFactory(private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = LinkedHashMap<Any?, Any?>()
}

/** Ktor's HttpRequestBuilder as the interceptor sees it. */
class Request {
    @JvmField val url = UrlBuilder()
    @JvmField val headers = MutableHeaders()
    @JvmField val attributes = Attributes()
}

/** Ktor's PipelineContext: the subject under its request. */
class PipelineContext(@JvmField val request: Any)

/** DefaultRequest.DefaultRequestBuilder: the defaults the plugin's block fills in. */
class DefaultRequestBuilder {
    @JvmField val headers = MutableHeaders()
    @JvmField val urlHolder = UrlBuilder()
    @JvmField val attributes = Attributes()
}

/** The plugin's configuration block. */
fun interface RequestBlock {
    fun intercept(builder: DefaultRequestBuilder)
}

/** The DefaultRequest plugin: its block and its logger. */
class RequestInterceptor(@JvmField val client: RequestBlock) {
    companion object {
        @JvmField val LOG = Logger("io.ktor.client.plugins.DefaultRequest")
    }
}

/** A named logger over java.util.logging. */
class Logger(name: String) {
    val logger: java.util.logging.Logger = java.util.logging.Logger.getLogger(name)
}

object RequestLogs {
    fun debug(message: String) = RequestInterceptor.LOG.logger.fine(message)
}

/** DataStore's SharedPreferencesMigration: the preferences to copy, and the keys to copy (null is all). */
class PreferencesSource(@JvmField val sharedPreferences: SharedPreferences, @JvmField val filterKeys: Set<String>?)

/** DataStore's Preferences.Key: equal by name. */
class PreferencesKey(@JvmField val name: String) {
    override fun equals(other: Any?) = other is PreferencesKey && other.name == name
    override fun hashCode() = name.hashCode()
    override fun toString() = name
}

/** DataStore's MutablePreferences: a frozen one can't be changed; sets are kept as read-only copies. */
class Preferences(map: Map<PreferencesKey, Any?>, private val frozen: Boolean) {
    private val values = LinkedHashMap(map)

    fun asMap(): Map<PreferencesKey, Any?> = java.util.Collections.unmodifiableMap(LinkedHashMap(values))

    fun set(key: PreferencesKey, value: Any?) {
        check(!frozen) { "Do mutate preferences once returned to DataStore." }
        values[key] = if (value is Set<*>) java.util.Collections.unmodifiableSet(value.toSet()) else value
    }
}

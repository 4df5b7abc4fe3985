// Stand-in: kotlinx.serialization.json helpers and the stdlib collection helpers under the names the project's files
// use.
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

val JsonArray.items: List<JsonElement> get() = this

/** A primitive's text ("null" for JSON null); other elements as JSON text. */
fun JsonElement.content(): String = (this as? JsonPrimitive)?.content ?: toString()

fun <T> Json.decode(deserializer: DeserializationStrategy<T>, text: String): T = decodeFromString(deserializer, text)

object JsonValues {
    fun intOrNull(value: JsonPrimitive): Int? = value.intOrNull
    fun booleanOrNull(value: JsonPrimitive): Boolean? = value.booleanOrNull
    fun stringValue(value: String): JsonPrimitive = JsonPrimitive(value)
    fun numberValue(value: Number): JsonPrimitive = JsonPrimitive(value)
    fun asPrimitive(value: JsonElement): JsonPrimitive = value.jsonPrimitive
    fun asObject(value: JsonElement): JsonObject = value.jsonObject
    fun asArray(value: JsonElement): JsonArray = value.jsonArray
}

object JsonFields {
    fun intOrNull(data: JsonObject, key: String): Int? = (data[key] as? JsonPrimitive)?.intOrNull
}

/** A Pair under the name the chart and lesson files use (first, second are a, b; the lesson charts read them as x, y);
 *  a range reads it as start and end. */
class CurveStop(@JvmField val a: Any?, @JvmField val b: Any?) {
    @JvmField val x: Any? = a
    @JvmField val y: Any? = b
    @JvmField val start: Any? = a
    @JvmField val end: Any? = b
}

object MapFactory {
    /** The capacity of a hash map that holds expectedSize entries without growing (Kotlin's mapCapacity). */
    @JvmStatic fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> (expectedSize / 0.75f + 1f).toInt()
        else -> Int.MAX_VALUE
    }

    @Suppress("UNCHECKED_CAST")
    fun <K, V> toMap(pairs: List<CurveStop>): Map<K, V> = pairs.associate { it.a as K to it.b as V }
}

object ListOps {
    fun <T> takeFirst(n: Int, list: List<T>): List<T> = list.take(n)
    fun <T> toSet(list: List<T>): Set<T> = list.toSet()
}

object EmptySetHolder {
    val EMPTY: Set<Nothing> = emptySet()
}

/** The empty set under the name RequestDefaultsCoroutine uses. */
object EmptySets : Set<Any?> by EmptySetHolder.EMPTY

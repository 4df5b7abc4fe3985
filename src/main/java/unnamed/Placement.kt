package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** One rung of the placement ladder: a level with its rank, colour ("#RRGGBB") and name key. */
@Serializable
class Rung(
    @JvmField val id: String = "",
    @JvmField val rank: Int = 0,
    @JvmField val color: String? = null,
    @JvmField val labelKey: String = "",
)

/** The kind of question the placement test probes with. */
@Serializable
class PlacementKind(@JvmField val id: String = "")

object RungSerializer : KSerializer by SerializerRef(Rung.serializer())

object PlacementKindSerializer : KSerializer by SerializerRef(PlacementKind.serializer())

/** kotlin.Lazy under the Java serializers' name. */
class LazySerializer(init: () -> Any?) : Lazy<Any?>, kotlin.Lazy<Any?> by lazy(LazyThreadSafetyMode.PUBLICATION, init)

/**
 * The state and result of a placement test (decoded by PlacementViewSerializer); seen tells which elements were read,
 * an absent kind reads as "".
 */
class PlacementView(
    seen: Int, kind: String?, @JvmField val probe: PlacementKind?, @JvmField val asked: Int?, @JvmField val askedHere: Int?,
    @JvmField val isSecondChance: Boolean?, @JvmField val island: Rung?, @JvmField val cleared: Boolean?, @JvmField val next: Rung?,
    @JvmField val direction: String?, @JvmField val at: Int?, @JvmField val entry: Rung?, @JvmField val clearedAll: Boolean?,
    @JvmField val verified: List<Rung>?, @JvmField val assumed: List<Rung>?, @JvmField val skippedLessons: Int?,
    @JvmField val missed: List<String>?, @JvmField val rungs: List<Rung>?, @JvmField val map: List<Rung>?, @JvmField val reason: String?,
) {
    @JvmField val kind: String = if (seen and 1 == 0) "" else kind!!

    companion object {
        private val rungList = LazySerializer { SerializerRef(ListSerializer(Rung.serializer())) }

        @JvmField
        val childSerializers: Array<Lazy<Any?>?> = arrayOfNulls<Lazy<Any?>>(19).also {
            it[12] = rungList
            it[13] = rungList
            it[15] = LazySerializer { SerializerRef(ListSerializer(String.serializer())) }
            it[16] = rungList
            it[17] = rungList
        }
    }
}

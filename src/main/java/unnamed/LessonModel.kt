package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement

/** One left/right pair of a matching step. */
@Serializable
class MatchPair(@JvmField val left: String, @JvmField val right: String)

@Suppress("UNCHECKED_CAST")
class LessonStepCompanion {
    fun serializer(): KSerializer<LessonStep> = LessonStepSerializer.INSTANCE as KSerializer<LessonStep>
}

/** AchIsland's companion object. */
class AchIslandCompanion

/**
 * The serializers of LessonStep's list fields, by field: 4 takeaways, 5 bullets, 6 options (texts), 7 pairs, 8 items
 * (the sort step's cards), 10 groups (its groups); rows, candles, hotspots and legs are kept as plain JSON. 4 is also
 * AchIsland's lessons (lesson ids); 20, Island's lessons, is kept as plain JSON.
 */
class ChildSerializerProvider(private val id: Byte) : () -> Any {
    override fun invoke(): Any =
        when (id.toInt()) {
            4, 5, 6 -> ListSerializer(String.serializer())
            7 -> ListSerializer(MatchPair.serializer())
            8 -> ListSerializer(SortCard.serializer())
            10 -> ListSerializer(LessonItem.serializer())
            else -> ListSerializer(JsonElement.serializer())
        }
}

object LessonDefaults {
    /** A lesson without steps. */
    @JvmField val STEPS: List<LessonStep> = emptyList()
}

/*
 * Checks the generated lesson, step and island serializers through kotlinx Json. Each test decodes
 * a literal, checks the fields, then encodes again and compares the text. This shows that omitted
 * fields are filled in and that default values are left out on output. ContentManifest.json is
 * used where the input has unknown keys or is expected to fail; the plain Json is used to check
 * the encoded output.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * The lesson and island serializers' rules: absent elements take their defaults, defaults are not written, an absent
 * required element is refused.
 */
class LessonContentSerializerTest {
    /**
     * INSTANCE is cast to a typed KSerializer so it can be passed to Json's typed encode and
     * decode functions.
     */
    @Suppress("UNCHECKED_CAST")
    private val lessons = LessonContentSerializer.INSTANCE as KSerializer<LessonContent>

    @Suppress("UNCHECKED_CAST")
    private val steps = LessonStepSerializer.INSTANCE as KSerializer<LessonStep>

    @Test
    fun absentElementsTakeTheirDefaultsAndDefaultsAreNotWritten() {
        // Only id and one step are given. Every other field of the lesson and the step must take
        // its default.
        val lesson = Json.decodeFromString(lessons, """{"id":"calls-1","steps":[{"prompt":"p","options":["a","b"],"answerIndex":1}]}""")
        assertEquals("call", lesson.mascot)
        assertEquals(0, lesson.xp)
        val step = lesson.steps.single() as LessonStep
        assertEquals("", step.type)
        assertNull(step.title)
        assertEquals(listOf("a", "b"), step.options)
        // The default Json has encodeDefaults off, so re-encoding gives back exactly the input.
        assertEquals("""{"id":"calls-1","steps":[{"prompt":"p","options":["a","b"],"answerIndex":1}]}""", Json.encodeToString(lessons, lesson))
        assertEquals("""{"type":"match","pairs":[{"left":"l","right":"r"}]}""",
            Json.encodeToString(steps, Json.decodeFromString(steps, """{"type":"match","pairs":[{"left":"l","right":"r"}]}""")))
        // With encodeDefaults on, decoding an empty object and encoding it again shows every
        // default, including the empty steps list.
        val all = Json { encodeDefaults = true }.encodeToString(lessons, Json.decodeFromString(lessons, "{}"))
        assertEquals(true, all.contains("\"mascot\":\"call\"") && all.contains("\"steps\":[]") && all.contains("\"xp\":0"))
    }

    @Suppress("UNCHECKED_CAST")
    private val islands = ListSerializer(IslandSerializer.INSTANCE as KSerializer<Island>)

    @Suppress("UNCHECKED_CAST")
    private val achIslands = ListSerializer(AchIslandSerializer.INSTANCE as KSerializer<AchIsland>)

    /**
     * The island literal is left unclosed, so each use can append more fields or just the closing
     * brace.
     */
    private val island = """{"id":"basics","num":1,"title":"Basics","level":"beginner","desc":"First steps","bg":"sea","available":true,"lessonCount":2"""

    @Test
    fun islandsLoadWithTheirLessonsOrAnEmptyListAndAnEmptyListIsNotWritten() {
        // The first island also has an unknown "extra" key, which ContentManifest.json must
        // accept. The second has no lessons at all.
        val (first, second) = ContentManifest.json.decodeFromString(islands, """[$island,"lessons":["calls-1","puts-1"],"extra":0},$island}]""")
        // Island lessons are held as JsonPrimitive values, while AchIsland lessons at 225 are
        // plain strings.
        assertEquals(listOf(JsonPrimitive("calls-1"), JsonPrimitive("puts-1")), first.lessons)
        assertEquals(emptyList<Any>(), second.lessons)
        assertEquals(true, second.available)
        // Encoding the island without lessons gives back the input text, so an empty lessons list
        // is not written.
        assertEquals("$island}", Json.encodeToString(IslandSerializer.INSTANCE as KSerializer<Island>, second))
        val (grade, bare) = ContentManifest.json.decodeFromString(achIslands, """[{"grade":"A","lessons":["calls-1"]},{"grade":"B"}]""")
        assertEquals(listOf("calls-1"), grade.lessons)
        assertEquals(emptyList<String>(), bare.lessons)
        assertEquals("""{"grade":"B"}""", Json.encodeToString(AchIslandSerializer.INSTANCE as KSerializer<AchIsland>, bare))
    }

    @Test
    fun anIslandWithoutARequiredFieldIsRefused() {
        val withoutTitle = assertThrows(MissingFieldException::class.java) {
            // The title pair is removed together with its comma, so the JSON stays valid and only
            // the missing field can cause the failure.
            ContentManifest.json.decodeFromString(islands, """[${island.replace("\"title\":\"Basics\",", "")}}]""")
        }
        // missingFields must name exactly the one absent field.
        assertEquals(listOf("title"), withoutTitle.missingFields)
        val withoutGrade = assertThrows(MissingFieldException::class.java) {
            ContentManifest.json.decodeFromString(achIslands, """[{"lessons":["calls-1"]}]""")
        }
        assertEquals(listOf("grade"), withoutGrade.missingFields)
    }
}

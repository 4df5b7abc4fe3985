package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The lesson serializers' rules: absent elements take their defaults, defaults are not written. */
class LessonContentSerializerTest {
    @Suppress("UNCHECKED_CAST")
    private val lessons = LessonContentSerializer.INSTANCE as KSerializer<LessonContent>

    @Suppress("UNCHECKED_CAST")
    private val steps = LessonStepSerializer.INSTANCE as KSerializer<LessonStep>

    @Test
    fun absentElementsTakeTheirDefaultsAndDefaultsAreNotWritten() {
        val lesson = Json.decodeFromString(lessons, """{"id":"calls-1","steps":[{"prompt":"p","options":["a","b"],"answerIndex":1}]}""")
        assertEquals("call", lesson.mascot)
        assertEquals(0, lesson.xp)
        val step = lesson.steps.single() as LessonStep
        assertEquals("", step.type)
        assertNull(step.title)
        assertEquals(listOf("a", "b"), step.options)
        assertEquals("""{"id":"calls-1","steps":[{"prompt":"p","options":["a","b"],"answerIndex":1}]}""", Json.encodeToString(lessons, lesson))
        assertEquals("""{"type":"match","pairs":[{"left":"l","right":"r"}]}""",
            Json.encodeToString(steps, Json.decodeFromString(steps, """{"type":"match","pairs":[{"left":"l","right":"r"}]}""")))
        val all = Json { encodeDefaults = true }.encodeToString(lessons, Json.decodeFromString(lessons, "{}"))
        assertEquals(true, all.contains("\"mascot\":\"call\"") && all.contains("\"steps\":[]") && all.contains("\"xp\":0"))
    }
}

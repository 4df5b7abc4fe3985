/*
 * Checks CommonUtils helpers directly and two screens rendered through device sessions. The init
 * block sets the backend URL before any session starts, so the article and placement screens
 * render with no reachable server. Duration cases compare parsed strings with values built by
 * durationOfNanos or durationOfMillis, while each malformed string breaks exactly one rule of the
 * grammar. Method lookup is checked against JVM descriptors of JDK methods, and colour parsing
 * against a fallback.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import device.runDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {
    init {
        // JUnit 4 builds a new instance per test method, so this property is set again before
        // every test.
        System.setProperty("backend.url", TestApp.unreachableUrl())
    }

    @Test
    fun articleShowsEveryBlockTypeThroughTheTranslator() = runDevice("article?id=options-basics") {
        val shown = texts()
        // paragraph markup, heading, callout (tip icon), term, pull quote, chart, currency grid, image, cta
        for (text in listOf("A call lets you buy at the strike; a put lets you sell at it.", "What you pay", "\ud83d\udca1", "Strike",
            "\u2014 Desk saying", "Premium by strike", "\u20ac EUR", "\u201cCable\u201d", "Waving mascot", "Start lesson")) {
            // The expected text doubles as the failure message, naming the block that did not
            // render.
            assertTrue(text, text in shown)
        }
    }

    @Test
    fun placementResultExpandsTheMissedQuestions() = runDevice("placement") {
        val missed = listOf("\u2715  Break-even of a long call", "\u2715  What theta measures")
        // Missed questions stay hidden until the toggle is tapped, and its label then flips from
        // Show to Hide.
        assertFalse(missed.any { it in texts() })
        tap("Show 2 missed questions")
        until { "Hide 2 missed questions" in texts() }
        assertTrue(texts().containsAll(missed))
    }

    @Test
    fun isoDurationsParseToThePackedValue() {
        // 1 h 30 m is 5,400 s, which is 5,400,000,000,000 ns.
        assertEquals(CommonUtils.durationOfNanos(5_400_000_000_000L), CommonUtils.parseIsoDuration("PT1H30M"))
        // the leading sign negates the whole; a fraction sits on the seconds; a component keeps its own sign
        assertEquals(CommonUtils.durationOfNanos(-172_803_500_000_000L), CommonUtils.parseIsoDuration("-P2DT3.5S"))
        // 3,600 s minus 300 s leaves 3,300 s, or 3,300,000,000,000 ns.
        assertEquals(CommonUtils.durationOfNanos(3_300_000_000_000L), CommonUtils.parseIsoDuration("PT1H-5M"))
        // too many digits saturate to the infinite duration, keeping the sign
        assertEquals(CommonUtils.durationOfMillis(4611686018427387903L), CommonUtils.parseIsoDuration("PT99999999999999999999H"))
        assertEquals(CommonUtils.durationOfMillis(-4611686018427387903L), CommonUtils.parseIsoDuration("-PT99999999999999999999H"))
    }

    @Test
    fun malformedIsoDurationsAreRejected() {
        // In order: empty, sign only, no component, time part without P, two T markers, number
        // without unit, fraction on minutes, units out of order, empty time part, day after T,
        // hour before T, and a year unit.
        for (text in listOf("", "-", "P", "PT", "T1H", "PT1HT2M", "PT5", "PT1.5M", "PT1M2H", "P1DT", "PT1D", "P1H", "P1Y")) {
            assertThrows(text, IllegalArgumentException::class.java) { CommonUtils.parseIsoDuration(text) }
        }
    }

    @Test
    fun methodsAreFoundByTheirJvmDescriptor() {
        val math = ClassBasedKClass(Math::class.java)
        assertEquals(Long::class.javaPrimitiveType, CommonUtils.findJavaMethod(math, "addExact(JJ)J")!!.returnType)
        assertEquals(Int::class.javaPrimitiveType, CommonUtils.findJavaMethod(math, "addExact(II)I")!!.returnType)
        assertEquals(CharArray::class.java, CommonUtils.findJavaMethod(ClassBasedKClass(String::class.java), "valueOf([C)Ljava/lang/String;")!!.parameterTypes.single())
        // Math has no double overload of addExact, so the lookup yields null rather than throwing.
        assertNull(CommonUtils.findJavaMethod(math, "addExact(DD)D"))
        assertNull(CommonUtils.findJavaMethod(object : KotlinCallable {}, "addExact(II)I"))
        // A constructor descriptor throws instead of returning null.
        assertThrows(UnsupportedOperationException::class.java) { CommonUtils.findJavaMethod(math, "<init>()V") }
    }

    @Test
    fun levelColoursParseSixHexDigitsWithOrWithoutTheHash() {
        val fallback = Color.Red.value.toLong()
        assertEquals(Color(0xFF1E88E5).value.toLong(), CommonUtils.parseHexColor("#1E88E5", fallback))
        assertEquals(Color(0xFF1E88E5).value.toLong(), CommonUtils.parseHexColor("1e88e5", fallback))
        // Null, three digits, eight digits and a non-hex digit all yield the fallback; the input
        // serves as the failure message.
        for (text in listOf(null, "#FFF", "#80FF0000", "#1E88G5")) assertEquals(text, fallback, CommonUtils.parseHexColor(text, fallback))
    }
}

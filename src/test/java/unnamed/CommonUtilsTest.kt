package unnamed

import device.runDevice
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest : BackendTest() {
    @Test
    fun articleShowsEveryBlockTypeThroughTheTranslator() = runDevice("article?id=options-basics") {
        val shown = texts()
        // paragraph markup, heading, callout (tip icon), term, pull quote, chart, currency grid, image, cta
        for (text in listOf("A call lets you buy at the strike; a put lets you sell at it.", "What you pay", "\ud83d\udca1", "Strike",
            "\u2014 Desk saying", "Premium by strike", "\u20ac EUR", "\u201cCable\u201d", "Waving mascot", "Start lesson")) {
            assertTrue(text, text in shown)
        }
    }
}

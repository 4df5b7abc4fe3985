package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithText
import device.DeviceSession
import device.runDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.abs

/** The lesson charts from the start (a 360dp-wide phone at density 2, each route padded by 16dp). */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class MarketChartsTest {
    init {
        System.setProperty("backend.url", TestApp.unreachableUrl())
    }

    private fun DeviceSession.pixel(xDp: Float, yDp: Float): Color = ui.captureToImage().toPixelMap()[(xDp * 2).toInt(), (yDp * 2).toInt()]

    private fun near(expected: Color, actual: Color) =
        assertTrue("$actual", abs(expected.red - actual.red) + abs(expected.green - actual.green) + abs(expected.blue - actual.blue) < 0.1f)

    @Test
    fun sessionsSitOnTheirHoursAndATapReportsTheSession() = runDevice("chart.overlap") {
        // 24 hours over 328 - 74 = 254dp after the 68dp labels: 12:00 at 16 + 127 + 68 - 11
        assertEquals(400f, ui.onNodeWithText("12:00").fetchSemanticsNode().positionInRoot.x, 1f)
        // Sydney (21:00 to 06:00) wraps: a bar from 21:00 and one from 00:00
        val sydney = SemanticsMatcher("tap Sydney") { it.config.getOrNull(SemanticsActions.OnClick)?.label == "Sydney" }
        val starts = ui.onAllNodes(sydney).fetchSemanticsNodes().map { it.positionInRoot.x / 2 }.sorted()
        listOf(16f, 84f, 16 + 21 / 24f * 254 + 68).zip(starts).forEach { (x, start) -> assertEquals(x, start, 0.5f) }
        tap("London")
        assertTrue("london" in texts())
    }

    @Test
    fun spotChartMarksTheBlackScholesPrice() = runDevice("chart.sensitivity?greek=spot") {
        val price = BlackScholes.priceOption("call", 100.0, 100.0, 0.3, 30.0)
        val top = BlackScholes.priceOption("call", 135.0, 100.0, 0.3, 30.0) * 1.1 + 0.2
        // spot 100 on 65..135 across 328dp; the price on 0..top down 200dp
        near(Palette.Light.accentColor, pixel(16 + 164f, 16 + (1 - price / top).toFloat() * 200))
    }

    @Test
    fun lessonIconsDrawCheckPlayAndPadlock() = runDevice("lesson.icons") {
        val accent = Palette.Light.buttonColor
        near(accent, pixel(24 + 0.42f * 40, 24 + 0.76f * 40))
        near(accent, pixel(80 + 20f, 24 + 20f))
        near(accent, pixel(136 + 20f, 24 + 0.7f * 40))
        near(Color.White, pixel(136 + 20f, 24 + 0.3f * 40))
    }

    @Test
    fun blackScholesPricesCallsAndPuts() {
        // a year at 20% on an at-the-money strike, no rates: 100 * (2N(0.1) - 1)
        assertEquals(7.9656, BlackScholes.priceOption("call", 100.0, 100.0, 0.2, 365.0), 1e-4)
        // put-call parity without rates
        val call = BlackScholes.priceOption("call", 110.0, 100.0, 0.35, 45.0)
        assertEquals(10.0, call - BlackScholes.priceOption("put", 110.0, 100.0, 0.35, 45.0), 1e-6)
        // at expiry or without volatility: the intrinsic value
        assertEquals(10.0, BlackScholes.priceOption("call", 110.0, 100.0, 0.35, 0.0), 0.0)
        assertEquals(0.0, BlackScholes.priceOption("call", 90.0, 100.0, 0.0, 30.0), 0.0)
        assertEquals(10.0, BlackScholes.priceOption("put", 90.0, 100.0, 0.0, 30.0), 0.0)
    }
}

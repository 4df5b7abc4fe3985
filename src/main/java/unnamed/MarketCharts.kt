package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.sqrt

private fun Color.packed() = value.toLong()

/** An hour range of the day with its label and colour; start > end wraps past midnight. */
open class TimeRangeItem(@JvmField val label: String, @JvmField val start: Double, @JvmField val end: Double, @JvmField val color: Long)

/** A trading city and its session hours (UTC). */
class CityInfo(label: String, start: Double, end: Double, color: Long) : TimeRangeItem(label, start, end, color)

/** A lot size: its name, its units, the bar length it is drawn with and its colour. */
class LotInfo(@JvmField val name: String, @JvmField val units: String, @JvmField val scale: Float, @JvmField val color: Long)

/** One row of the pip example. */
class PipInfo(@JvmField val color: Long, @JvmField val label: String, @JvmField val value: String)

/** A liquidity provider's bid and ask. */
class LiquidityProvider(@JvmField val name: String, @JvmField val bid: String, @JvmField val ask: String)

/** The market charts' colours. */
object Constants {
    @JvmField val SYDNEY_ACCENT = Color(0xFF0EA5E9).packed()
    @JvmField val TOKYO_ACCENT = Color(0xFFE11D48).packed()
    @JvmField val LONDON_ACCENT = Color(0xFF2563EB).packed()
    @JvmField val NEW_YORK_ACCENT = Color(0xFF16A34A).packed()
    @JvmField val STANDARD_ACCENT = Color(0xFF2563EB).packed()
    @JvmField val MINI_ACCENT = Color(0xFF7C3AED).packed()
    @JvmField val MICRO_ACCENT = Color(0xFFF59E0B).packed()
    @JvmField val NANO_ACCENT = Color(0xFF16A34A).packed()
}

/** The sessions timeline's rows: one per city of MarketConstants.CITY_SESSIONS, a session past midnight in two parts. */
object OverlapTimelineData {
    @JvmField val overlapColor = Color(0xFFF5B301).packed()

    @JvmField val entries: List<SessionBand> = MarketConstants.CITY_SESSIONS.mapIndexed { row, city ->
        city as CityInfo
        val parts = if (city.end > city.start) listOf(Pair(city.start, city.end)) else listOf(Pair(city.start, 24.0), Pair(0.0, city.end))
        SessionBand(city.label.lowercase(), city.label, parts, city.color, row)
    }
}

/** The lesson-node icon: done (check), current (play), locked (padlock). */
enum class PieStyle { DONE, CURRENT, LOCKED }

/** A value the sensitivity chart reads (spot, volatility or days to expiry). */
fun interface PricingModel {
    fun value(): Double
}

object BlackScholes {
    /**
     * Black–Scholes price without rates or dividends of a call, or of a put when type is "put": spot, strike,
     * volatility as a yearly fraction and days to expiry. At expiry, or with no volatility, the intrinsic value.
     */
    @JvmStatic
    fun priceOption(type: String, spot: Double, strike: Double, volatility: Double, days: Double): Double {
        val call = type != "put"
        val sd = volatility * sqrt(days / 365.0)
        if (!(sd > 0.0)) return max(if (call) spot - strike else strike - spot, 0.0)
        val d1 = (ln(spot / strike) + sd * sd / 2) / sd
        val d2 = d1 - sd
        return if (call) spot * normal(d1) - strike * normal(d2) else strike * normal(-d2) - spot * normal(-d1)
    }

    /** The standard normal distribution function (Abramowitz and Stegun 26.2.17, error below 7.5e-8). */
    private fun normal(x: Double): Double {
        val t = 1 / (1 + 0.2316419 * kotlin.math.abs(x))
        val poly = t * (0.319381530 + t * (-0.356563782 + t * (1.781477937 + t * (-1.821255978 + t * 1.330274429))))
        val tail = exp(-x * x / 2) / sqrt(2 * Math.PI) * poly
        return if (x >= 0) 1 - tail else tail
    }
}

/** Route chart.overlap: the trading-sessions timeline; a tap on a session (or the overlap) picks it and shows the answer. */
@Composable
fun OverlapChart(palette: Palette) {
    val picked = remember { mutableStateOf<String?>(null) }
    Column(Modifier.padding(16.dp)) {
        BoxWithConstraints(Modifier.fillMaxWidth().height(130.dp)) {
            OverlapTimeline(palette, picked.value != null, { picked.value = it as String }, picked.value, "overlap")
                .invoke(ConstraintsScope(this), Composer.of(currentComposer), 0)
        }
        picked.value?.let { Text(it) }
    }
}

/** Route chart.sensitivity: a call's price against days (theta), volatility (vega) or spot, with the current value marked. */
@Composable
fun SensitivityChart(greek: String) {
    val spot = 100.0
    val volatility = 0.3
    val days = 30.0
    val price = BlackScholes.priceOption("call", spot, 100.0, volatility, days)
    val chart = SensitivityCurve(greek, 90.0, 0.8, 100.0, QuizColors(Palette.Light), price, "call", { spot }, { volatility }, { days })
    Canvas(Modifier.padding(16.dp).fillMaxWidth().height(200.dp)) { chart.invoke(DrawScope(this)) }
}

/** Route lesson.icons: the lesson-node icons, one per style. */
@Composable
fun LessonIcons(palette: Palette) = Row(Modifier.padding(16.dp)) {
    for (style in PieStyle.entries) {
        val icon = PieSliceDrawer(style, palette.accent)
        Canvas(Modifier.padding(8.dp).size(40.dp)) { icon.invoke(DrawScope(this)) }
    }
}

/** The sessions timeline's tap on the overlap band (kind 7): reports the key "overlap". */
class OverlapTapCallback(private val onClick: Invokable, private val kind: Byte) : n32 {
    override fun m(): Any? = onClick.invoke("overlap")
}

/** The sessions timeline's tap on a session's label (kind 0) or bar (kind 1): reports the session's key. */
class SessionTapCallback(private val onClick: Invokable, private val entry: SessionBand, private val kind: Byte) : n32 {
    override fun m(): Any? = onClick.invoke(entry.id)
}

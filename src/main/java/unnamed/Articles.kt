package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.serialization.Serializable
import androidx.compose.runtime.Composer as RealComposer

/**
 * One content block of an article; type is paragraph, heading, callout, cta, chart, image, pull-quote, currency-grid,
 * term-definition or divider, and each type reads its own fields (a chart: heading, points and caption).
 */
@Serializable
class Block(
    @JvmField val type: String = "",
    @JvmField val text: String = "",
    @JvmField val heading: String? = null,
    @JvmField val body: String? = null,
    @JvmField val actionLabel: String? = null,
    @JvmField val imageUrl: String? = null,
    @JvmField val imageAlt: String? = null,
    @JvmField val caption: String? = null,
    @JvmField val attribution: String? = null,
    @JvmField val tone: String? = null,
    @JvmField val term: String? = null,
    @JvmField val definition: String? = null,
    @JvmField val level: Int? = null,
    @JvmField val currencies: List<CurrencyEntry>? = null,
    @JvmField val points: List<Float>? = null,
)

/** One card of a currency grid: the symbol and code, and the keys of its name and nickname. */
@Serializable
class CurrencyEntry(
    @JvmField val symbol: String? = null,
    @JvmField val code: String = "",
    @JvmField val nameKey: String = "",
    @JvmField val nicknameKey: String = "",
)

object CoreUtils {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b

    /** The articles' inline markup: text between ** and ** is drawn bold in the accent colour. */
    @JvmStatic fun styledMarkup(text: String, accent: Long): AnnotatedString = buildAnnotatedString {
        text.split("**").forEachIndexed { i, part ->
            if (i % 2 == 1) withStyle(SpanStyle(color = Color(accent.toULong()), fontWeight = FontWeight.Bold)) { append(part) } else append(part)
        }
    }
}

object ChartBlocks {
    /** A chart block: its translated heading, one bar per point (scaled to the largest) and its caption. */
    @Composable
    @JvmStatic
    fun render(block: Block, translate: Callback1, modifier: Modifier?) {
        val colors = ThemeLocals.COLORS.current as AppColors
        val points = block.points.orEmpty()
        Column((modifier ?: Modifier).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            block.heading?.let { Text(translate(it) as String, color = Color(colors.onSurface.toULong()), fontSize = 15.sp, fontWeight = FontWeight.Bold) }
            Canvas(Modifier.fillMaxWidth().height(120.dp)) {
                val max = points.maxOrNull()?.takeIf { it > 0f } ?: return@Canvas
                val slot = size.width / points.size
                points.forEachIndexed { i, value ->
                    val h = size.height * value / max
                    drawRoundRect(
                        Color(colors.accent.toULong()), Offset(i * slot + slot * 0.15f, size.height - h), Size(slot * 0.7f, h),
                        CornerRadius(4.dp.toPx()),
                    )
                }
            }
            block.caption?.let { Text(translate(it) as String, color = Color(colors.muted.toULong()), fontSize = 12.sp) }
        }
    }
}

/** The missed questions under the placement result's toggle: one translated line per item (a composable lambda of the animated scope). */
class MissedListContent(private val missed: List<*>, private val colors: AppColors, private val translate: Callback1, kind: Byte) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        withReal(composer as RealComposer) {
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                for (item in missed) Text("\u2715  " + translate(item), color = Color(colors.onSurfaceVariant.toULong()), fontSize = 13.sp)
            }
        }
        return Unit
    }
}

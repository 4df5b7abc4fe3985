// Stand-in: Material Text, called from Java in compiled form; the default mask is read by the library's parameter numbering.
package unnamed

import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composer as RealComposer

object MaterialText {
    private fun bit(mask: Int, i: Int) = mask and (1 shl i) != 0

    /** A TextUnit in sp, packed as Compose packs it. */
    private fun sp(packed: Long) = Float.fromBits(packed.toInt()).sp

    /**
     * Text. The mask counts the library's 18 parameters: 0 text, 1 modifier, 2 color, 4 fontSize, 6 fontWeight,
     * 10 textAlign, 11 lineHeight, 13 softWrap, 14 maxLines, 15 minLines.
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: Any?, textAlign: TextAlignment?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, c: RealComposer, changed: Int, changed1: Int, mask: Int,
    ) {
        val mod = if (bit(mask, 1)) Modifier else modifier ?: Modifier
        val col = if (bit(mask, 2)) Color.Unspecified else Color(color.toULong())
        val size = if (bit(mask, 4)) TextUnit.Unspecified else sp(fontSize)
        val weight = if (bit(mask, 6)) null else fontWeight
        val align = if (bit(mask, 10)) null else textAlign?.let { TextAlign.values().getOrNull(it.value - 1) }
        val height = if (bit(mask, 11)) TextUnit.Unspecified else sp(lineHeight)
        val wrap = if (bit(mask, 13)) true else softWrap
        val max = if (bit(mask, 14)) Int.MAX_VALUE else maxLines
        val min = if (bit(mask, 15)) 1 else minLines
        withReal(c) {
            Text(text, mod, col, size, fontWeight = weight, textAlign = align, lineHeight = height, softWrap = wrap, maxLines = max, minLines = min)
        }
    }
}

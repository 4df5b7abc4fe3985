// Stand-in: Material Text, TextButton, OutlinedTextField and their colours, sp sizes, font weights, text alignment and ContentScale under the names the Java files use; the default masks are read by the library's own parameter numbering.
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.text.font.FontWeight as RealFontWeight

private fun bit(mask: Int, i: Int) = mask and (1 shl i) != 0

private fun color(packed: Long) = Color(packed.toULong())

object TextSizes {
    /** n.sp, kept as the number of sp. */
    @JvmStatic fun sizeOf(sp: Int): Long = sp.toLong()
}

/** A FontWeight as the Java files name it. */
class FontWeight private constructor(val weight: RealFontWeight) {
    companion object {
        @JvmField val SEMI_BOLD = FontWeight(RealFontWeight.SemiBold)
        @JvmField val BOLD = FontWeight(RealFontWeight.Bold)
        @JvmField val MEDIUM = FontWeight(RealFontWeight.Medium)
        @JvmField val NORMAL = FontWeight(RealFontWeight.Normal)
    }
}

/** TextAlign(value) (3 is Center). */
class TextAlignment(@JvmField val value: Int)

object Colors {
    /** ContentScale.Crop. */
    @JvmField val DEFAULT: ContentScale = ContentScale.Crop
}

object TextLabels {
    /**
     * Text. The mask counts the library's 18 parameters: 0 text, 1 modifier, 2 color, 4 fontSize, 6 fontWeight,
     * 10 textAlign, 13 softWrap, 14 maxLines, 15 minLines (3 autoSize, 7 fontFamily and 16 onTextLayout are not passed).
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: Any?, textAlign: TextAlignment?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, c: RealComposer, changed: Int, changed1: Int, mask: Int,
    ) {
        val mod = if (bit(mask, 1)) Modifier else modifier ?: Modifier
        val col = if (bit(mask, 2)) Color.Unspecified else color(color)
        val size = if (bit(mask, 4)) TextUnit.Unspecified else fontSize.toInt().sp
        val weight = if (bit(mask, 6)) null else fontWeight?.weight
        val align = if (bit(mask, 10)) null else textAlign?.let { TextAlign.values().getOrNull(it.value - 1) }
        val wrap = if (bit(mask, 13)) true else softWrap
        val max = if (bit(mask, 14)) Int.MAX_VALUE else maxLines
        val min = if (bit(mask, 15)) 1 else minLines
        withReal(c) {
            Text(text, mod, col, size, fontWeight = weight, textAlign = align, softWrap = wrap, maxLines = max, minLines = min)
        }
    }
}

object Dialogs {
    /**
     * TextButton. The mask counts the library's 10 parameters: 0 onClick, 1 modifier, 2 enabled, 9 content;
     * the three nulls between enabled and content are never read.
     */
    @JvmStatic
    fun showDialog(
        onClick: ComposableBlock, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?,
        content: Any, c: RealComposer, changed: Int, mask: Int,
    ) {
        val mod = if (bit(mask, 1)) Modifier else modifier ?: Modifier
        val on = if (bit(mask, 2)) true else enabled
        val lambda = content as ComposableLambda
        val body: @Composable RowScope.() -> Unit = { lambda.invoke(this, currentComposer, 0) }
        withReal(c) { TextButton({ onClick.run() }, mod, enabled = on, content = body) }
    }
}

/** Material's TextFieldColors as the Java files type them. */
class TextFieldStyle internal constructor(val colors: androidx.compose.material.TextFieldColors)

object TextFieldColors {
    /**
     * outlinedTextFieldColors. Positions (library numbering 0, 1, 4, 5, 6, 8, 11, 12): focused text, unfocused text,
     * focused, unfocused and disabled background, cursor, focused border, unfocused border; the two last are never read.
     */
    @JvmStatic
    fun colors(
        focusedText: Long, unfocusedText: Long, focusedContainer: Long, unfocusedContainer: Long, disabledContainer: Long,
        cursor: Long, focusedBorder: Long, unfocusedBorder: Long, unused1: Long, unused2: Long, c: RealComposer, changed: Int,
    ): TextFieldStyle = TextFieldStyle(withReal(c) {
        TextFieldDefaults.outlinedTextFieldColors(
            textColor = color(focusedText),
            backgroundColor = color(focusedContainer),
            cursorColor = color(cursor),
            focusedBorderColor = color(focusedBorder),
            unfocusedBorderColor = color(unfocusedBorder),
        )
    })
}

object TextFields {
    /**
     * OutlinedTextField. The mask counts the library's parameters: 0 value, 1 onValueChange, 2 modifier, 3 enabled,
     * 6 label, 7 placeholder, 8 leadingIcon, 9 trailingIcon, 12 supportingText, 17 singleLine, 18 maxLines,
     * 19 minLines, 21 shape, 22 colors.
     */
    @JvmStatic
    fun textField(
        value: String, onValueChange: Invokable, modifier: Modifier?, enabled: Boolean, label: Any?, placeholder: Any?,
        leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        shape: Any?, colors: TextFieldStyle?, c: RealComposer, changed: Int, changed1: Int, mask: Int,
    ) {
        val mod = if (bit(mask, 2)) Modifier else modifier ?: Modifier
        val on = if (bit(mask, 3)) true else enabled
        val lambda = if (bit(mask, 7)) null else placeholder as ComposableLambda?
        val hint: (@Composable () -> Unit)? = lambda?.let { { it.invoke(currentComposer, 0) } }
        val single = if (bit(mask, 17)) false else singleLine
        val max = if (bit(mask, 18)) (if (single) 1 else Int.MAX_VALUE) else maxLines
        val min = if (bit(mask, 19)) 1 else minLines
        withReal(c) {
            OutlinedTextField(
                value, { onValueChange.invoke(it) }, mod, enabled = on, placeholder = hint, singleLine = single,
                maxLines = max, minLines = min,
                colors = if (bit(mask, 22) || colors == null) TextFieldDefaults.outlinedTextFieldColors() else colors.colors,
            )
        }
    }
}

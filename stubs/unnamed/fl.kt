// Stand-in: Arrangement.spacedBy(space) for a Column or a Row under its obfuscated name (alignment kind 5 from the start, 6 centred).
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class fl(private val space: Float, private val rtlMirror: Boolean, alignment: h) : Arrangement.HorizontalOrVertical {
    private val centred = alignment.kind.toInt() == 6
    private val vertical: Arrangement.Vertical =
        if (centred) Arrangement.spacedBy(space.dp, Alignment.CenterVertically) else Arrangement.spacedBy(space.dp)
    private val horizontal: Arrangement.Horizontal =
        if (centred) Arrangement.spacedBy(space.dp, Alignment.CenterHorizontally) else Arrangement.spacedBy(space.dp)

    override val spacing: Dp get() = space.dp

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) =
        with(vertical) { arrange(totalSize, sizes, outPositions) }

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        with(horizontal) { arrange(totalSize, sizes, layoutDirection, outPositions) }

    override fun equals(other: Any?) = other is fl && other.space == space && other.rtlMirror == rtlMirror && other.centred == centred

    override fun hashCode() = space.hashCode() * 31 + centred.hashCode()
}

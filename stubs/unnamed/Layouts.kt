// Stand-in: the Column, Row and Box measure policies, the empty Box and Spacer, called from Java in compiled form.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.Composer as RealComposer

object Layouts {
    /** columnMeasurePolicy. */
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, c: RealComposer, changed: Int): MeasurePolicy =
        ComposeInternals.columnPolicy(arrangement, alignment, c)

    /** rowMeasurePolicy. */
    @JvmStatic
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, c: RealComposer, changed: Int): MeasurePolicy =
        ComposeInternals.rowPolicy(arrangement, alignment, c)

    /** The Box measure policy. */
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = ComposeInternals.boxPolicy(alignment, propagateMinConstraints)

    /** An empty Box. */
    @JvmStatic fun box(modifier: Modifier, c: RealComposer, changed: Int) = withReal(c) { Box(modifier) }

    /** Spacer(modifier). */
    @JvmStatic fun spacer(c: RealComposer, modifier: Modifier) = withReal(c) { Spacer(modifier) }
}

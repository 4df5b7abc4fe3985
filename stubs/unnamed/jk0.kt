// Stand-in: the Column, Row and Box measure policies under their obfuscated names (lk0, h55, km3 are their types).
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.Composer as RealComposer

class lk0(policy: MeasurePolicy) : PolicyRef(policy)

class h55(policy: MeasurePolicy) : PolicyRef(policy)

class km3(policy: MeasurePolicy) : PolicyRef(policy)

object jk0 {
    /** columnMeasurePolicy. */
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, c: RealComposer, changed: Int) =
        lk0(ComposeInternals.columnPolicy(arrangement, alignment, c))
}

object g55 {
    /** rowMeasurePolicy. */
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, c: RealComposer, changed: Int) =
        h55(ComposeInternals.rowPolicy(arrangement, alignment, c))
}

object d30 {
    /** The Box measure policy. */
    @JvmStatic
    fun c(alignment: Alignment, propagateMinConstraints: Boolean) = km3(ComposeInternals.boxPolicy(alignment, propagateMinConstraints))

    /** An empty Box. */
    @JvmStatic fun a(modifier: androidx.compose.ui.Modifier, c: RealComposer, changed: Int) = withReal(c) { androidx.compose.foundation.layout.Box(modifier) }
}

// Stand-in: Arrangement.Top and Arrangement.Start under their obfuscated names (dl is the vertical arrangement type).
package unnamed

import androidx.compose.foundation.layout.Arrangement

class dl internal constructor(val arrangement: Arrangement.Vertical) : Arrangement.Vertical by arrangement

object sy2 {
    /** Arrangement.Start. */
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.Top. */
    @JvmField val c = dl(Arrangement.Top)
}

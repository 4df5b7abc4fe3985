// Stand-in: Compose foundation-layout padding modifiers under their obfuscated name.
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object u87 {
    /** padding(all). */
    @JvmStatic fun W(m: Modifier, all: Float): nw3 = m.padding(all.dp).ref()

    /** padding(horizontal, vertical). */
    @JvmStatic fun X(m: Modifier, horizontal: Float, vertical: Float): nw3 = m.padding(horizontal.dp, vertical.dp).ref()

    /** padding(horizontal, vertical) with its default mask: bit 0 horizontal, bit 1 vertical (default 0). */
    @JvmStatic fun Y(m: Modifier, horizontal: Float, vertical: Float, mask: Int): nw3 =
        m.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp).ref()

    /** padding(start, top, end, bottom) with defaults: bits 0-3. */
    @JvmStatic fun Z(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): nw3 = m.padding(
        if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp,
    ).ref()
}

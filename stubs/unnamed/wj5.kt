// Stand-in: Compose foundation-layout size modifiers under their obfuscated name.
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object wj5 {
    /** Modifier.fillMaxSize(). */
    @JvmField val c = qu1()

    /** fillMaxWidth(fraction). */
    @JvmStatic fun c(m: Modifier, fraction: Float): nw3 = m.fillMaxWidth(fraction).ref()

    /** height(dp). */
    @JvmStatic fun d(m: Modifier, height: Float): nw3 = m.height(height.dp).ref()

    /** width(dp). */
    @JvmStatic fun o(m: Modifier, width: Float): nw3 = m.width(width.dp).ref()

    /** size(width, height). */
    @JvmStatic fun l(m: Modifier, width: Float, height: Float): nw3 = m.size(width.dp, height.dp).ref()
}

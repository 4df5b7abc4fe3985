// Stand-in: the clip modifier under its obfuscated name.
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object op2 {
    /** clip(shape). */
    @JvmStatic fun v(m: Modifier, shape: Shape): nw3 = m.clip(shape).ref()
}

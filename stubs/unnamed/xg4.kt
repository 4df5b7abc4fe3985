// Stand-in: Compose foundation background and border modifiers and the rectangle shape, under their obfuscated name.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object xg4 {
    /** RectangleShape. */
    @JvmField val d = cc2()

    /** background(color, shape). */
    @JvmStatic fun h(m: Modifier, color: Long, shape: Shape): nw3 = m.background(Color(color.toULong()), shape).ref()

    /** border(width, color, shape). */
    @JvmStatic fun j(m: Modifier, width: Float, color: Long, shape: Shape): nw3 = m.border(width.dp, Color(color.toULong()), shape).ref()

    /** The profile editor. */
    @JvmStatic
    fun b(vm: ProgressViewModel, t: Translator, name: String, avatar: String?, onClose: n32, c: UiComposer, changed: Int) =
        withReal(c) { ProfileEditor(vm, name, avatar, onClose) }

    /** Hosts popup content. */
    @JvmStatic fun c(content: Any, c: UiComposer, changed: Int) = withReal(c) { callContent(content) }
}

// Stand-in: Compose UI's hover-icon pieces (HoverIconModifierNode, PointerIcon, the pointer-icon service local and
// AndroidComposeView's service that sets the view's pointer icon) under the names PointerHoverIconNode uses.
package unnamed

import android.view.View
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.IntSize

/** A system pointer icon (android.view.PointerIcon's type). */
class SystemPointerIcon(@JvmField val type: Int) : PointerIcon

object PointerIconDefaults {
    @JvmField val DEFAULT = SystemPointerIcon(android.view.PointerIcon.TYPE_DEFAULT)
}

/** The pointer-icon service, and the view's one (its host is the view). */
interface PointerIconService

class PointerHandler(@JvmField val host: View) : PointerIconService

object PointerIconKey {
    @JvmField val SERVICE = staticCompositionLocalOf<PointerIconService?> { null }
}

/** Sets a view's pointer icon. */
object CursorManager {
    fun setIcon(host: Any, icon: SystemPointerIcon) {
        val view = host as View
        view.pointerIcon = android.view.PointerIcon.getSystemIcon(view.context, icon.type)
    }
}

object NodeLocals {
    /** currentValueOf(local) of a node. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun currentValueOf(node: ModifierNode, local: Any): Any? = node.currentValueOf(local as CompositionLocal<Any?>)
}

/** The icon a hover node shows. */
class HoverConfig(@JvmField val icon: SystemPointerIcon)

/** The bounds a hover node reacts in (its own). */
class HoverBounds

/**
 * HoverIconModifierNode: while the pointer is over it the node shows its icon (setPointerIcon), and when the pointer
 * leaves, the default (null).
 */
abstract class ModifierNode(private val config: HoverConfig, bounds: HoverBounds) :
    Modifier.Node(), PointerInputModifierNode, CompositionLocalConsumerModifierNode {
    abstract fun setPointerIcon(pointerIcon: SystemPointerIcon?)
    abstract fun traverseKey(): Any

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        if (pass != PointerEventPass.Main) return
        when (pointerEvent.type) {
            PointerEventType.Enter -> setPointerIcon(config.icon)
            PointerEventType.Exit -> setPointerIcon(null)
        }
    }

    override fun onCancelPointerInput() {}
}

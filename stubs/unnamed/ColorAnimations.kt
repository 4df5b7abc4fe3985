// Stand-in: animateColorAsState, called from Java in compiled form; the state's value is the colour boxed as ColorValue.
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer as RealComposer

object ColorAnimations {
    /** animateColorAsState(target) (the default mask leaves the animation spec and the label at their defaults). */
    @JvmStatic
    fun animateColorAsState(target: Long, spec: Any?, c: RealComposer, changed: Int, mask: Int): gp5<ColorValue> {
        val state = withReal(c) { animateColorAsState(Color(target.toULong())) }
        return object : gp5<ColorValue> {
            override val value get() = ColorValue(state.value.value.toLong())
        }
    }
}

// Stand-in: animateColorAsState under its obfuscated name; the state's value is the colour boxed as tj0.
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer as RealComposer

object pj5 {
    /** animateColorAsState(target) (the default mask leaves the animation spec and the label at their defaults). */
    @JvmStatic
    fun a(target: Long, spec: Any?, c: RealComposer, changed: Int, mask: Int): gp5<tj0> {
        val state = withReal(c) { animateColorAsState(Color(target.toULong())) }
        return object : gp5<tj0> {
            override val value get() = tj0(state.value.value.toLong())
        }
    }
}

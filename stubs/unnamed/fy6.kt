// Stand-in: the alpha and vertical-scroll modifiers and rememberScrollState, under their obfuscated name.
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.runtime.Composer as RealComposer

object fy6 {
    /** alpha(alpha). */
    @JvmStatic fun l(m: Modifier, alpha: Float): nw3 = m.alpha(alpha).ref()

    /** rememberScrollState(). */
    @JvmStatic fun R(c: RealComposer): ScrollState = ClickModifiers.withLocal(c)

    /** verticalScroll(state, enabled). */
    @JvmStatic fun S(m: Modifier, state: ScrollState, enabled: Boolean): nw3 = m.verticalScroll(state, enabled).ref()

    /** clickable(onClickLabel = label) { onClick() }. */
    @JvmStatic fun X(m: Modifier, label: String, onClick: n32): nw3 = m.clickable(onClickLabel = label) { onClick.m() }.ref()
}

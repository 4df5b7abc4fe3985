// Stand-in: the dropdown menu's content, called from Java in compiled form.
package unnamed

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

object DropdownMenus {
    /**
     * DropdownMenuContent: a surface of the shape, colour and elevation that scales and fades in from the transform origin
     * as the expanded state turns true (and out as it turns false), holding the content in a column scrolled by scroll.
     */
    @JvmStatic
    fun menuContent(
        modifier: Modifier, expanded: z04, transformOrigin: y04<TransformOrigin>, scroll: s85, shape: Shape, color: Long, elevation: Float,
        content: ComposableContent, c: UiComposer, changed: Int,
    ) = withReal(c) {
        val transition = rememberTransition(expanded.state, "DropDownMenu")
        val scale by transition.animateFloat(label = "scale") { if (it) 1f else 0.8f }
        val alpha by transition.animateFloat(label = "alpha") { if (it) 1f else 0f }
        Surface(
            Modifier.graphicsLayer {
                scaleX = scale
                scaleY = scale
                this.alpha = alpha
                this.transformOrigin = transformOrigin.value
            },
            shape, Color(color.toULong()), elevation = elevation.dp,
        ) {
            Column(modifier.padding(vertical = 8.dp).width(IntrinsicSize.Max).verticalScroll(scroll.state)) { callContent(content) }
        }
    }
}

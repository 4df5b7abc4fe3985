// Stand-in: RoundedCornerShape under its obfuscated names (x45 is the shape type).
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

class x45 internal constructor(val shape: Shape) : sg5(shape) {
    override fun equals(other: Any?) = other is x45 && other.shape == shape
    override fun hashCode() = shape.hashCode()
}

object y45 {
    /** RoundedCornerShape(radius). */
    @JvmStatic fun b(radius: Float) = x45(RoundedCornerShape(radius.dp))

    /** The pill (CircleShape). */
    @JvmStatic fun a() = x45(androidx.compose.foundation.shape.CircleShape)
}

// Stand-in: Color (a packed long, boxed) and two of its constants, under its obfuscated name.
package unnamed

import androidx.compose.ui.graphics.Color

class tj0(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is tj0 && other.a == a
    override fun hashCode() = a.hashCode()

    companion object {
        /** Color.White. */
        @JvmField val c: Long = Color.White.value.toLong()

        /** Color.Transparent. */
        @JvmField val f: Long = Color.Transparent.value.toLong()

        /** Color.copy(alpha). */
        @JvmStatic fun b(alpha: Float, color: Long): Long = ColorMath.blend(alpha, color)
    }
}

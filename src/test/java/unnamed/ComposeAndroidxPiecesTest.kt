package unnamed

import android.graphics.Color
import com.beinoptions.academy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.math.cbrt

/** The Compose and AndroidX library pieces of the first commit, with inputs made here. */
@RunWith(RobolectricTestRunner::class)
class ComposeAndroidxPiecesTest {
    private fun lstar(color: Int): Float {
        val row = ColorMath.RGB_TO_XYZ[1]
        val y = (ColorMath.linearize(Color.red(color)) * row[0] + ColorMath.linearize(Color.green(color)) * row[1] +
            ColorMath.linearize(Color.blue(color)) * row[2]) / 100f
        return if (y <= 0.008856452f) y * 903.2963f else cbrt(y) * 116f - 16f
    }

    @Test
    fun colorStateListFromXmlWithAlphaAndLstar() {
        val res = RuntimeEnvironment.getApplication().resources
        val list = ColorStateListInflater.createFromXml(res, res.getXml(R.color.state_tint), null)
        val blue = 0xFF2196F3.toInt()
        assertEquals(blue, list.defaultColor)
        assertEquals(0x802196F3.toInt(), list.getColorForState(intArrayOf(-android.R.attr.state_enabled), 0))
        val pressed = list.getColorForState(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled), 0)
        assertEquals(30f, lstar(pressed), 0.5f)
        assertEquals(v90.a(blue).a, v90.a(pressed).a, 5f)
        assertEquals(255, Color.alpha(pressed))
        // CAM16 round trip in the default viewing conditions
        assertEquals(blue and 0xFFFFFF, v90.a(blue).c(ViewingConditions.DEFAULT) and 0xFFFFFF)
    }
}

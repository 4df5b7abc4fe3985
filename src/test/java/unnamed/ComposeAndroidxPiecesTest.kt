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
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.cbrt
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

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

    @Test
    fun layoutAndLayerElementsInAComposition() {
        val seen = ArrayList<String>()
        val target = mutableStateOf(NodeTarget { seen.add("half"); it.alpha = 0.5f })
        val widen = CommitCallback { scope, m, c ->
            val p = (m as Measurable).measure(c as Constraints)
            (scope as MeasureScope).layout(p.width + 10, p.height) { p.place(0, 0) }
        }
        var size = IntSize.Zero
        val scene = ImageComposeScene(100, 100) {
            Box(Modifier.onSizeChanged { size = it }.then(TargetNodeElement(widen)).then(NodeElement2(target.value)).size(20.dp))
        }
        scene.render()
        assertEquals(IntSize(30, 20), size)
        target.value = NodeTarget { seen.add("clear"); it.alpha = 0f }
        scene.render()
        assertEquals("clear", seen.last())
        assertTrue(seen.contains("half"))
        scene.close()
    }

    @Test
    fun floatUpdaterAnimatesToTheAmount() = runBlocking {
        var now = 0L
        val clock = object : MonotonicFrameClock {
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R { now += 16_000_000; return onFrame(now) }
        }
        val host = AnimatedHost(Animatable(0f))
        withContext(clock) { FloatUpdater(host, 1f, spring()).update() }
        assertEquals(1f, host.animator.value)
        withContext(clock) { FloatUpdater(host, 3f, tween(100)).updateWithSource() }
        assertEquals(3f, host.animator.value)
        assertTrue(runCatching { withContext(clock) { FloatUpdater(host, 0f, tween(100)).update() } }.exceptionOrNull() is ClassCastException)
    }
}

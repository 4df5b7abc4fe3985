package unnamed

import android.graphics.Color
import com.beinoptions.academy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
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
import androidx.compose.runtime.snapshots.Snapshot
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

    private fun parcelled(state: ParcelableMutableState): ParcelableMutableState {
        val parcel = android.os.Parcel.obtain()
        state.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return ParcelableMutableState.CREATOR.createFromParcel(parcel)
    }

    @Test
    fun parcelableStateKeepsValueAndPolicyThroughAParcel() {
        for (policy in listOf(h50.c0, zf2.g0, zf2.a0)) {
            val state = ParcelableMutableState("a", policy).apply { value = "b" }
            val restored = parcelled(state)
            assertEquals("b", restored.value)
            assertSame(policy, restored.policy)
        }
        val odd = ParcelableMutableState(1, jm5 { a, b -> a == b })
        assertTrue(runCatching { odd.writeToParcel(android.os.Parcel.obtain(), 0) }.exceptionOrNull() is IllegalStateException)
        val parcel = android.os.Parcel.obtain()
        parcel.writeValue(1)
        parcel.writeInt(7)
        parcel.setDataPosition(0)
        assertTrue(runCatching { ParcelableMutableState.CREATOR.createFromParcel(parcel) }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun parcelableStateIsSnapshotState() {
        val state = ParcelableMutableState(1, zf2.g0)
        val reads = ArrayList<Any>()
        val writes = ArrayList<Any>()
        val snapshot = Snapshot.takeMutableSnapshot({ reads += it }, { writes += it })
        snapshot.enter {
            state.value = 1
            assertTrue(writes.isEmpty())
            state.value = 2
            assertEquals(2, state.value)
        }
        assertEquals(listOf<Any>(state), writes)
        assertEquals(listOf<Any>(state), reads)
        assertEquals(1, state.value)
        snapshot.apply().check()
        snapshot.dispose()
        assertEquals(2, state.value)
        assertEquals("MutableState(value=2)@${state.hashCode()}", state.toString())

        // made in a snapshot that is dropped, the state still reads its first value outside
        val nested = Snapshot.takeMutableSnapshot()
        val made = nested.enter { ParcelableMutableState("x", h50.c0) }
        nested.dispose()
        assertEquals("x", made.value)
    }

    @Test
    fun sourceCollectorFindsPathsAndHandsOnStrings() {
        val consumed = ArrayList<List<String>>()
        val collector = object : AbstractStringCollector(0) {
            override fun consume(items: Array<String>) { consumed += items.toList() }
        }
        val leaf = SourceLeafInfo()
        val tree = SourceGroupInfo(listOf(SourceLeafInfo(), SourceGroupInfo(listOf(leaf))))
        assertTrue(collector.containsSource(3, tree, leaf))
        assertEquals(2, collector.entries.size)
        assertFalse(collector.containsSource(3, tree, SourceLeafInfo()))
        assertTrue(collector.containsSource(4, SourceGroupInfo(null), leaf))
        collector.addIfMatches(1, "other", tree, null)
        collector.addIfMatches(1, ComposerConstants.EMPTY, tree, null)
        assertEquals(4, collector.entries.size)
        collector.addValue("a")
        collector.addValue(5)
        collector.flush()
        assertEquals(listOf(listOf("a")), consumed)
        val error = runCatching { collector.containsSource(0, SourceGroupInfo(listOf(5)), leaf) }.exceptionOrNull()
        assertEquals("Unexpected child source info 5", error?.message)
    }

    @Test
    fun codecsFollowOneFlag() {
        val variant = if (n80.a) 8 else 9
        assertEquals(listOf(27, variant, 28, variant), listOf(Codecs.sizeCodec.source!!.kind.toInt(), Codecs.sizeCodec.kind.toInt(),
            Codecs.positionCodec.source!!.kind.toInt(), Codecs.positionCodec.kind.toInt()))
        val serializers = listOf(Codecs.sizeSerializer, Codecs.positionSerializer)
        assertEquals(listOf(15, 16), serializers.map { ((it as? mm2)?.factory ?: (it as nr3).factory).kind.toInt() })
        assertTrue(serializers.all { if (n80.a) it is nr3 else it is mm2 })
    }
}

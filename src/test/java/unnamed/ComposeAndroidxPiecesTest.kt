/*
 * Each test builds the inputs for one Compose or AndroidX piece by hand and calls it directly,
 * then checks what it measured, drew, emitted or stored. Composable pieces run inside an
 * ImageComposeScene that renders only on demand, so each render is one step of the check.
 * Suspending pieces run under runBlocking, and animated ones run with the frames clock in their
 * context so animations finish with no real waiting. Several pieces are called through casts to
 * plain suspend or composable function types, and their callbacks append to a local list that is
 * compared at the end.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import android.graphics.Color
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.IntOffset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.robolectric.Shadows.shadowOf
import com.beinoptions.academy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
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
    /**
     * Computes CIE L* from a packed colour: linearise each channel, weight it by the Y row of the
     * RGB to XYZ matrix, and divide by 100 to get relative luminance. The two branches meet at y =
     * 0.008856452, where 903.2963·y and 116·cbrt(y) − 16 both give about 8.
     */
    private fun lstar(color: Int): Float {
        val row = ColorMath.RGB_TO_XYZ[1]
        val y = (ColorMath.linearize(Color.red(color)) * row[0] + ColorMath.linearize(Color.green(color)) * row[1] +
            ColorMath.linearize(Color.blue(color)) * row[2]) / 100f
        return if (y <= 0.008856452f) y * 903.2963f else cbrt(y) * 116f - 16f
    }

    @Test
    fun colorStateListFromXmlWithAlphaAndLstar() {
        val res = RuntimeEnvironment.getApplication().resources
        // Inflates the state_tint XML with no theme, then checks the default colour and the
        // colours for two state sets.
        val list = ColorStateListInflater.createFromXml(res, res.getXml(R.color.state_tint), null)
        val blue = 0xFF2196F3.toInt()
        assertEquals(blue, list.defaultColor)
        // A negated attribute in the state set means the state is off, so this asks for the
        // disabled colour: the same blue at alpha 0x80.
        assertEquals(0x802196F3.toInt(), list.getColorForState(intArrayOf(-android.R.attr.state_enabled), 0))
        val pressed = list.getColorForState(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled), 0)
        // The pressed colour is derived from the blue: lightness near L* 30, hue within 5 degrees
        // of the blue's, and full alpha.
        assertEquals(30f, lstar(pressed), 0.5f)
        assertEquals(CamColor.fromColor(blue).hue, CamColor.fromColor(pressed).hue, 5f)
        assertEquals(255, Color.alpha(pressed))
        // CAM16 round trip in the default viewing conditions
        assertEquals(blue and 0xFFFFFF, CamColor.fromColor(blue).viewed(ViewingConditions.DEFAULT) and 0xFFFFFF)
    }

    @Test
    fun layoutAndLayerElementsInAComposition() {
        val seen = ArrayList<String>()
        // Keeping the layer block in a state lets a later assignment recompose the Box with a new
        // element; seen records which block ran.
        val target = mutableStateOf(NodeTarget { seen.add("half"); it.alpha = 0.5f })
        // Measures the wrapped content unchanged and reports a width 10 px larger, placing the
        // content at the origin.
        val widen = CommitCallback { scope, m, c ->
            val p = (m as Measurable).measure(c as Constraints)
            (scope as MeasureScope).layout(p.width + 10, p.height) { p.place(0, 0) }
        }
        var size = IntSize.Zero
        val scene = ImageComposeScene(100, 100) {
            Box(Modifier.onSizeChanged { size = it }.then(TargetNodeElement(widen)).then(GraphicsLayerBlockElement(target.value)).size(20.dp))
        }
        scene.render()
        // The 20 dp box measures 20 px in this scene, and the widening element adds 10, so the
        // outer onSizeChanged sees 30 × 20.
        assertEquals(IntSize(30, 20), size)
        // Swapping the block must reach the layer: after the next render the newest entry is
        // "clear", and "half" ran earlier.
        target.value = NodeTarget { seen.add("clear"); it.alpha = 0f }
        scene.render()
        assertEquals("clear", seen.last())
        assertTrue(seen.contains("half"))
        scene.close()
    }

    @Test
    fun floatUpdaterAnimatesToTheAmount() = runBlocking {
        val host = AnimatedHost(Animatable(0f))
        // The frames clock in the context supplies the frame times the Animatable waits on, so the
        // spring settles exactly at 1.
        withContext(frames) { FloatUpdater(host, 1f, spring()).update() }
        assertEquals(1f, host.animator.value)
        withContext(frames) { FloatUpdater(host, 3f, tween(100)).updateWithSource() }
        assertEquals(3f, host.animator.value)
        // Calling update with a tween spec is expected to fail with ClassCastException, while
        // updateWithSource above accepts one.
        assertTrue(runCatching { withContext(frames) { FloatUpdater(host, 0f, tween(100)).update() } }.exceptionOrNull() is ClassCastException)
    }

    /**
     * Writes the state, rewinds the parcel to position 0 so reading starts at the first byte, and
     * rebuilds it through CREATOR.
     */
    private fun parcelled(state: ParcelableMutableState): ParcelableMutableState {
        val parcel = android.os.Parcel.obtain()
        state.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return ParcelableMutableState.CREATOR.createFromParcel(parcel)
    }

    @Test
    fun parcelableStateKeepsValueAndPolicyThroughAParcel() {
        // assertSame shows that each of the three policies comes back as the very same object.
        for (policy in listOf(h50.c0, zf2.g0, zf2.a0)) {
            val state = ParcelableMutableState("a", policy).apply { value = "b" }
            val restored = parcelled(state)
            assertEquals("b", restored.value)
            assertSame(policy, restored.policy)
        }
        // A policy made from a lambda cannot be written to a parcel, and a hand-made parcel
        // holding a value followed by 7 is rejected on read; both raise IllegalStateException.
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
            // Writing 1 over 1 records no write under this policy; only the change to 2 does.
            assertTrue(writes.isEmpty())
            state.value = 2
            assertEquals(2, state.value)
        }
        // The observers see the state once each; the value stays 1 outside the snapshot until
        // apply, and reads 2 after it.
        assertEquals(listOf<Any>(state), writes)
        assertEquals(listOf<Any>(state), reads)
        assertEquals(1, state.value)
        snapshot.apply().check()
        snapshot.dispose()
        assertEquals(2, state.value)
        // toString shows the current value followed by the identity hash.
        assertEquals("MutableState(value=2)@${state.hashCode()}", state.toString())

        // made in a snapshot that is dropped, the state still reads its first value outside
        val nested = Snapshot.takeMutableSnapshot()
        // The state is created inside the nested snapshot, which is then disposed without apply.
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
        // Finding the leaf one group deep returns true and adds two entries to the collector.
        assertTrue(collector.containsSource(3, tree, leaf))
        assertEquals(2, collector.entries.size)
        assertFalse(collector.containsSource(3, tree, SourceLeafInfo()))
        // A group with null children still reports the leaf as found.
        assertTrue(collector.containsSource(4, SourceGroupInfo(null), leaf))
        collector.addIfMatches(1, "other", tree, null)
        // Each addIfMatches call here adds one entry, so four entries are held in total.
        collector.addIfMatches(1, ComposerConstants.EMPTY, tree, null)
        assertEquals(4, collector.entries.size)
        collector.addValue("a")
        // Only strings are buffered: the 5 is dropped, and flush hands the single buffered string
        // to consume once.
        collector.addValue(5)
        collector.flush()
        assertEquals(listOf(listOf("a")), consumed)
        // A child that is neither a group nor a leaf aborts the search with this message.
        val error = runCatching { collector.containsSource(0, SourceGroupInfo(listOf(5)), leaf) }.exceptionOrNull()
        assertEquals("Unexpected child source info 5", error?.message)
    }

    @Test
    fun codecsFollowOneFlag() {
        // n80.a picks both the codecs' kind, 8 or 9, and whether the serializers are nr3 or mm2;
        // the sources keep kinds 27 and 28 and the factories 15 and 16 either way.
        val variant = if (n80.a) 8 else 9
        assertEquals(listOf(27, variant, 28, variant), listOf(Codecs.sizeCodec.source!!.kind.toInt(), Codecs.sizeCodec.kind.toInt(),
            Codecs.positionCodec.source!!.kind.toInt(), Codecs.positionCodec.kind.toInt()))
        val serializers = listOf(Codecs.sizeSerializer, Codecs.positionSerializer)
        assertEquals(listOf(15, 16), serializers.map { ((it as? mm2)?.factory ?: (it as nr3).factory).kind.toInt() })
        assertTrue(serializers.all { if (n80.a) it is nr3 else it is mm2 })
    }

    /**
     * A frame clock that advances 16,000,000 ns (16 ms) per frame and runs the callback at once,
     * so animations finish without real time passing.
     */
    private val frames = object : MonotonicFrameClock {
        var now = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R { now += 16_000_000; return onFrame(now) }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun gestureLambdasTapAndDragThroughPointerInput() {
        val seen = ArrayList<String>()
        val onPress: suspend PressGestureScope.(Offset) -> Unit = { at -> seen += "press $at released=${tryAwaitRelease()}" }
        var dragged = Offset.Zero
        val scene = ImageComposeScene(200, 100) {
            Row {
                Box(Modifier.size(100.dp).pointerInput(Unit) {
                    coroutineScope {
                        // The tap task gets the press lambda, the tap callback and a press scope
                        // built on this pointer scope.
                        val tap = SuspendLambdaTask(this, onPress, q32 { seen += "tap $it" }, PressGestureScopeImpl(this@pointerInput), null)
                        // Looping restarts the handler after each gesture, so later pointer events
                        // are still handled.
                        while (true) awaitPointerEventScope(tap as suspend AwaitPointerEventScope.() -> Unit)
                    }
                })
                Box(Modifier.size(100.dp).pointerInput(Unit) {
                    val onMove = b42 { _, amount -> dragged += amount as Offset }
                    // Only horizontal movement reaches onMove, which adds each amount into
                    // dragged; the stop callback logs "stop" when the drag ends.
                    val drag = SuspendLambdaTask(n21(), Orientation.Horizontal, onMove, n32 { seen += "stop" }, VelocityTracker(), null)
                    while (true) awaitPointerEventScope(drag as suspend AwaitPointerEventScope.() -> Unit)
                })
            }
        }
        scene.render()
        scene.sendPointerEvent(PointerEventType.Press, Offset(10f, 20f), type = PointerType.Touch)
        scene.sendPointerEvent(PointerEventType.Release, Offset(10f, 20f), type = PointerType.Touch)
        scene.render()
        // Compared as sets, so the order of the tap and press entries does not matter.
        assertEquals(setOf("tap Offset(10.0, 20.0)", "press Offset(10.0, 20.0) released=true"), seen.toSet())
        seen.clear()
        scene.sendPointerEvent(PointerEventType.Press, Offset(110f, 50f), type = PointerType.Touch)
        scene.sendPointerEvent(PointerEventType.Move, Offset(130f, 55f), type = PointerType.Touch)
        scene.sendPointerEvent(PointerEventType.Move, Offset(150f, 70f), type = PointerType.Touch)
        scene.sendPointerEvent(PointerEventType.Release, Offset(150f, 70f), type = PointerType.Touch)
        scene.render()
        // only the horizontal part of the drag counts
        assertEquals(Offset(40f, 0f), dragged)
        assertEquals(listOf("stop"), seen)
        scene.close()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun dialLambdasDragAndTapTheSelector() = runBlocking {
        val state = RotationState()
        // The dial's centre is at (100, 100).
        val dial = WeightedRotation4(mutableStateOf(IntOffset(100, 100)), state, tween(100), 50f, true)
        withContext(frames) {
            // a drag to 10 px right of the centre: the angle a quarter turn back, wrapped; inside maxDist
            (RotationSuspendLambda(dial, Offset(110f, 100f), null, 0) as suspend (CoroutineScope) -> Unit).invoke(this)
            // 4.712389 is 3π/2, the wrapped value of −π/2.
            assertEquals(4.712389f, state.angle.value, 1e-4f)
            assertTrue(state.settled.value && state.innerCircle && !state.minutes)
            // a tap 70 px below the centre: angle 0, the outer circle, then the switch to minutes
            (RotationSuspendLambda(dial, Offset(100f, 170f), null, 1) as suspend (CoroutineScope) -> Unit).invoke(this)
            assertEquals(0f, state.angle.value, 1e-4f)
            assertTrue(state.settled.value && !state.innerCircle && state.minutes)
            // The tap at x 100 leaves dragX at 110, the x of the earlier drag.
            assertEquals(110f, dial.dragX)
        }
    }

    @Test
    fun mutateCancelsTheLowerPriorityMutation() = runBlocking {
        val mutex = MutatorMutex()
        // The first mutation takes the mutex at Default priority and waits forever; yield lets it
        // start before the second one asks.
        val first = launch { BackgroundSyncCoroutine(MutatePriority.Default, mutex) { awaitCancellation() }.invoke(this) }
        yield()
        // UserInput outranks Default, so the second mutation cancels the first and runs to
        // completion.
        assertEquals("done", coroutineScope { BackgroundSyncCoroutine(MutatePriority.UserInput, mutex) { "done" }.invoke(this) })
        assertTrue(first.isCancelled)
        // The mutex holds no mutator once the winning mutation ends.
        assertEquals(null, mutex.currentMutator.get())
    }

    @Test
    fun animatorScaleFlowReadsTheSettingOnEachSignal() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val resolver = context.contentResolver
        val uri = Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE)
        // A conflated channel merges repeated signals into one, and sending a signal now makes the
        // flow emit the current scale as soon as it is collected.
        val signals = Channel<Unit>(Channel.CONFLATED)
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {}
        Settings.Global.putFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0.5f)
        signals.trySend(Unit)
        val scales = flow<Float> { BackgroundSyncCoroutine(resolver, uri, observer, signals, context).invoke(this) }
            .onEach {
                // The observer is registered while the flow runs; each emitted value triggers a
                // new setting and a new signal.
                assertTrue(shadowOf(resolver).getContentObservers(uri).contains(observer))
                Settings.Global.putFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 2f)
                signals.trySend(Unit)
            }.take(2).toList()
        assertEquals(listOf(0.5f, 2f), scales)
        assertTrue(shadowOf(resolver).getContentObservers(uri).isEmpty())
    }

    @Test
    fun dualModeLambdaStartsEachTaskOnceAcrossASuspension() = runBlocking {
        val started = ArrayList<String>()
        val runner = object : TaskRunner {
            // Each task yields, so it suspends once before finishing;
            // startCoroutineUninterceptedOrReturn hands that suspension back to the lambda.
            override fun runPrimary(cont: Continuation<Any?>) = suspend { started += "primary"; yield() }.startCoroutineUninterceptedOrReturn(cont)
            override fun runSecondary(cont: Continuation<Any?>) = suspend { started += "secondary"; yield() }.startCoroutineUninterceptedOrReturn(cont)
        }
        @Suppress("UNCHECKED_CAST")
        for (mode in 0..1) (DualModeSuspendLambda(runner, null, mode.toByte()) as suspend (CoroutineScope) -> Unit).invoke(this)
        // Each name appears once, so resuming after the yield does not start a task a second time.
        assertEquals(listOf("primary", "secondary"), started)
    }

    @Test
    fun offsetAnimatorFlingsAlongTheAxisAndWritesTheRest() = runBlocking {
        val scrolled = ArrayList<Float>()
        val receiver = object : ScrollScope {
            override fun scrollBy(pixels: Float): Float { scrolled += pixels; return pixels }
        }
        val behavior = object : FlingBehavior {
            override suspend fun ScrollScope.performFling(initialVelocity: Float): Float { scrollBy(initialVelocity / 10); return initialVelocity / 4 }
        }
        // The holder keeps a packed Offset velocity of (1, 2); only the horizontal x part is
        // replaced by the fling.
        val velocity = LongHolder(Offset(1f, 2f).packedValue)
        // reversed: the fling gets -80, scrolls the receiver by +8 and leaves -20, written back as +20 on x
        OffsetAnimator(ScrollLogic(behavior, Orientation.Horizontal, true), velocity, Offset(80f, 40f).packedValue).invoke(receiver)
        assertEquals(listOf(8f), scrolled)
        // x becomes the 20 left over from the fling, and y keeps its 2.
        assertEquals(Offset(20f, 2f).packedValue, velocity.value)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun restartLambdasRunTheirContentWithTheOneComposer() {
        val seen = ArrayList<String>()
        // Wraps a composable body as a ComposableFunction that logs its name and whether it got a
        // Composer, then runs the body with that composer.
        fun slot(name: String, body: @Composable () -> Unit) = object : ComposableFunction {
            override fun invoke(c: Any?, changed: Any?): Any? {
                seen += "$name ${c is Composer}"
                return (body as (androidx.compose.runtime.Composer, Int) -> Unit)(c as Composer, 0)
            }
        }
        val menuItem = slot("menu item") { BasicText("Buy hearts", Modifier.onGloballyPositioned { seen += "placed ${it.size.width > 0}" }) }
        val scene = ImageComposeScene(300, 400) {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                val c = Composer.of(currentComposer)
                // The transition state already targets true, so the menu composes its content.
                val expanded = MutableTransitionState(false).apply { targetState = true }
                ActionLambda(Modifier, z04(expanded), States.mutableStateOf(TransformOrigin.Center), s85(rememberScrollState()), RoundShapes.rounded(4f),
                    androidx.compose.ui.graphics.Color.White.value.toLong(), 4f, ComposableContent { composer, changed -> menuItem(composer, changed) }).J(c, 0)
                ComposableLambda(ImageRequestModel("academy/ds/avatars/owl.webp"), "owl", Modifier.ui(), Invokable { seen += "image $it" },
                    ContentAlignment(Alignment.Center), ScaleMode.FIT, 0, 0).invoke(c, 0)
                ComposableLambda("Streak", "7 days", "Keep going", 2, slot("leading") {}, slot("trailing") {}, CardStyle.Accent, 0).invoke(c, 0)
            }
        }
        scene.render()
        scene.render()
        // Compared as a set, so repeated entries from the two renders count once and order is
        // ignored.
        assertEquals(setOf("menu item true", "placed true", "image Success", "leading true", "trailing true"), seen.toSet())
        scene.close()
    }

    @Test
    fun sliderTrackRestartDrawsTheStopAndEachTick() {
        val ticks = ArrayList<Pair<Float, Boolean>>()
        var stop: Offset? = null
        val onStop = object : ComposableFunction {
            override fun invoke(scope: Any?, at: Any?): Any? { stop = at as Offset; return Unit }
        }
        val onTick = CommitCallback { _, at, color -> ticks += (at as Offset).x to ((color as androidx.compose.ui.graphics.Color).alpha < 1f) }
        val scene = ImageComposeScene(200, 50) {
            // The value 50 in the range 0 to 100 sits at the middle of the 200 px track, at x =
            // 100.
            ComposeLambdaWrapper(ContentBlock(), AnchorInfo(0f, 100f, 3), Modifier2(Modifier), true, States.mutableStateOf(50f), onStop, onTick, 6f, 2f, 0, 0)
                .invoke(Composer.of(currentComposer), 0)
        }
        scene.render()
        // the track is 4 px high; ticks up to the value are drawn in the inactive colour
        assertEquals(Offset(198f, 2f), stop)
        // Five ticks 50 px apart cover the 200 px width; those at x 0, 50 and 100 lie up to the
        // value, and those at 150 and 200 come after it.
        assertEquals(listOf(0f to true, 50f to true, 100f to true, 150f to false, 200f to false), ticks)
        scene.close()
    }

    @Test
    fun profileWriterPicksItsVersionOpensAssetsAndPostsResults() {
        val sdk = android.os.Build.VERSION.SDK_INT
        // SDK_INT is patched per level before each loader is built; associateWith keeps insertion
        // order, so the values follow the levels listed.
        val versions = listOf(24, 26, 27, 29, 31, 34).associateWith { level ->
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION::class.java, "SDK_INT", level)
            AssetLoader(null, null, null, null, null).signature
        }
        // Restoring SDK_INT keeps the patched level from leaking into later tests.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION::class.java, "SDK_INT", sdk)
        // Each signature is turned into text with trailing NUL bytes trimmed; level 24 gets no
        // signature.
        assertEquals(listOf(null, "005", "009", "010", "015", "015"), versions.values.map { (it as ByteArray?)?.decodeToString()?.trimEnd('\u0000') })

        val events = ArrayList<String>()
        val callback = object : ResourceSource {
            override fun markCompressed() { events += "compressed" }
            override fun onResult(code: Int, data: Any?) { events += "result $code $data" }
        }
        // An executor that runs each task at once on the caller delivers the posted result before
        // the assertions.
        val writer = AssetLoader(null, java.util.concurrent.Executor { it.run() }, callback, "app.apk", null)
        val assets = RuntimeEnvironment.getApplication().assets
        // the host's assets are stored compressed: no descriptor, and the callback is told why
        assertEquals(null, writer.openInputStream(assets, "lessons.json"))
        // A missing asset also yields null, but events show it triggers no "compressed" call.
        assertEquals(null, writer.openInputStream(assets, "missing.prof"))
        writer.post(2, "written")
        assertEquals(listOf("compressed", "result 2 written"), events)
    }

    @Test
    fun textCacheRebuildsOnANewDirectionOrStaleFonts() {
        val loader = AssetLoader(null, null, null, SourceSpec(androidx.compose.ui.text.TextStyle()), emptyList<Any>(), true)
        val ltr = LoadRequest(androidx.compose.ui.unit.LayoutDirection.Ltr)
        // The first rebuild creates the cache with an LTR text direction taken from the request.
        loader.rebuild(ltr)
        val first = loader.cache as unnamed.Snapshot
        assertEquals(androidx.compose.ui.text.style.TextDirection.Ltr, (first.style as androidx.compose.ui.text.TextStyle).textDirection)
        // The same direction reuses the cached snapshot, a stale flag forces a new one, and an RTL
        // request yields RTL text.
        loader.rebuild(ltr)
        assertSame(first, loader.cache)
        first.stale = true
        loader.rebuild(ltr)
        assertNotSame(first, loader.cache)
        loader.rebuild(LoadRequest(androidx.compose.ui.unit.LayoutDirection.Rtl))
        assertEquals(androidx.compose.ui.text.style.TextDirection.Rtl, ((loader.cache as unnamed.Snapshot).style as androidx.compose.ui.text.TextStyle).textDirection)
    }

    /**
     * Draws the handle into a 40 × 40 scene and samples the pixels at the top-left, the top-right
     * and the bottom centre; the visible lambda returns the given flag.
     */
    private fun handlePixels(isLeft: Boolean, visible: Boolean): List<Long> {
        val transformer = OffsetTransformer(androidx.compose.ui.graphics.Color.Red.value.toLong(), n32 { visible }, isLeft)
        val scene = ImageComposeScene(40, 40) {
            Box(Modifier.size(40.dp).drawWithCache { transformer.b(DrawCacheScope(this)) as androidx.compose.ui.draw.DrawResult })
        }
        val pixels = scene.render().toComposeImageBitmap().toPixelMap()
        scene.close()
        return listOf(pixels[2, 2], pixels[37, 2], pixels[20, 37]).map { it.value.toLong() }
    }

    @Test
    fun selectionHandleIsDrawnTintedMirroredForTheLeftAndOnlyWhenVisible() {
        val red = androidx.compose.ui.graphics.Color.Red.value.toLong()
        val none = androidx.compose.ui.graphics.Color.Transparent.value.toLong()
        assertEquals(listOf(red, none, red), handlePixels(isLeft = false, visible = true))
        // The left handle is mirrored: it fills the top-right instead of the top-left, and both
        // fill the bottom centre.
        assertEquals(listOf(none, red, red), handlePixels(isLeft = true, visible = true))
        // With the flag false, none of the sampled pixels is drawn.
        assertEquals(listOf(none, none, none), handlePixels(isLeft = false, visible = false))
    }
}

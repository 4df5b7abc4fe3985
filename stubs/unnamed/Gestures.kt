// Stand-in: Compose foundation's tap-and-press and drag gesture internals as SuspendLambdaTask uses them
// (the suspend-lambda base, the pointer scope and its changes, the press scope and its reset/cancel/release launches,
// the no-press marker, the launch that waits for the reset, the drag loop); the pointer work is Compose's own
// awaitFirstDown, waitForUpOrCancellation and drag.
package unnamed

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

typealias TapCallback = q32
typealias PressGesture = suspend PressGestureScope.(Offset) -> Unit

/** The position, packed. */
val PointerInputChange.packedPosition: Long get() = position.packedValue

/** PressGestureScopeImpl: a press is reset at each gesture, then released or cancelled. */
class PressGestureScopeImpl(density: Density) : PressGestureScope, Density by density {
    private var released = false
    private var canceled = false
    private val mutex = Mutex(locked = false)

    fun cancel() {
        canceled = true
        if (mutex.isLocked) mutex.unlock()
    }

    fun release() {
        released = true
        if (mutex.isLocked) mutex.unlock()
    }

    suspend fun reset() {
        mutex.lock()
        released = false
        canceled = false
    }

    override suspend fun awaitRelease() {
        if (!tryAwaitRelease()) throw GestureCancellationException("The press gesture was canceled.")
    }

    override suspend fun tryAwaitRelease(): Boolean {
        if (!released && !canceled) {
            mutex.lock()
            mutex.unlock()
        }
        return released
    }
}

/** The launched pressScope.reset() (the completion is always null). */
class ResetPress(private val pressScope: PressGestureScopeImpl?, completion: Continuation<*>?, kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = pressScope!!.reset()
}

/** The launched pressScope.cancel() (kind 0) or pressScope.release() (kind 1). */
class EndPress(private val pressScope: PressGestureScopeImpl?, completion: Continuation<*>?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = if (kind.toInt() == 0) pressScope!!.cancel() else pressScope!!.release()
}

/** The launched pressScope.onPress(down.position) (kind 19; the completion is always null). */
class StartPress(private val onPress: PressGesture?, private val pressScope: PressGestureScopeImpl?, private val down: PointerInputChange, completion: Continuation<*>?, kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onPress!!.invoke(pressScope!!, down.position)
}

object TapGestures {
    /** NoPressGesture: no press callback was given. */
    @JvmField val NoPressGesture: PressGesture = {}

    /** awaitFirstDown(requireUnconsumed, pass). */
    @JvmStatic
    fun awaitFirstDown(scope: AwaitPointerEventScope?, requireUnconsumed: Boolean, pass: PointerEventPass, cont: Continuation<Any?>): Any? =
        restricted { awaitFirstDown(requireUnconsumed, pass) }.startCoroutineUninterceptedOrReturn(scope!!, cont)

    /** awaitFirstDown() with both arguments at their defaults. */
    @JvmStatic
    fun awaitFirstDown(scope: AwaitPointerEventScope?, cont: Continuation<Any?>, mask: Int): Any? =
        restricted { awaitFirstDown() }.startCoroutineUninterceptedOrReturn(scope!!, cont)

    /** waitForUpOrCancellation(pass): the up change, or null when the press was cancelled. */
    @JvmStatic
    fun waitForUpOrCancellation(scope: AwaitPointerEventScope?, pass: PointerEventPass, cont: Continuation<Any?>): Any? =
        restricted { waitForUpOrCancellation(pass) }.startCoroutineUninterceptedOrReturn(scope!!, cont)

    /** launchAwaitingReset: the block starts once the reset has run. */
    @JvmStatic
    fun launchAwaitingReset(scope: CoroutineScope?, resetJob: Job?, block: suspend CoroutineScope.() -> Unit): Job = scope!!.launch {
        resetJob?.join()
        block()
    }

    private fun restricted(block: suspend AwaitPointerEventScope.() -> Any?) = block
}

object Drags {
    /**
     * The drag that follows the first down: each move along the axis (both axes when it is null) is recorded in the
     * velocity tracker, handed to onMove with its amount and consumed; onStop runs when the pointer is lifted.
     * The node-factory class n21 is carried along but not used.
     */
    @JvmStatic
    fun dragAfterDown(scope: AwaitPointerEventScope?, down: PointerInputChange?, tracker: n21?, axis: Orientation?, onMove: b42?, onStop: n32?, velocity: VelocityTracker?, cont: Continuation<Any?>): Any? {
        val loop: suspend AwaitPointerEventScope.() -> Any? = {
            val onDrag = { change: PointerInputChange, amount: Offset ->
                velocity?.addPointerInputChange(change)
                onMove?.J(change, amount)
                change.consume()
            }
            val ended = when (axis) {
                Orientation.Horizontal -> horizontalDrag(down!!.id) { onDrag(it, Offset(it.positionChange().x, 0f)) }
                Orientation.Vertical -> verticalDrag(down!!.id) { onDrag(it, Offset(0f, it.positionChange().y)) }
                null -> drag(down!!.id) { onDrag(it, it.positionChange()) }
            }
            if (ended) onStop?.m()
            Unit
        }
        return loop.startCoroutineUninterceptedOrReturn(scope!!, cont)
    }
}

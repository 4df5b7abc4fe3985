// Stand-in: Compose Material3 time picker's clock-dial internals under the renamed names RotationSuspendLambda and
// DualModeSuspendLambda use (the dial's pointer-input closure and state, the mutate body, coroutineScope, the drag and
// tap math, the node's two gesture-end tasks); the animation is Compose's Animatable under the dial's MutatorMutex.
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.atan2
import kotlin.math.hypot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The packed value. */
val Offset.a: Long get() = packedValue

/** The dial's state: the selector angle, whether it has settled, the mutex its updates run under, the circle picked. */
class RotationState {
    val angle = Animatable(0f)
    val settled = mutableStateOf(true)
    val mutex = MutatorMutex()
    var innerCircle = false
    var minutes = false
}

/** The dial's pointer-input closure: centre, accumulated drag, state, spec, the largest distance, the switch to minutes. */
class WeightedRotation4(
    val center: State<IntOffset>,
    val rotationState: RotationState,
    val animationSpec: AnimationSpec<Float>,
    private val maxDist: Float,
    val reverse: Boolean,
) {
    var dragX = 0f
    var dragY = 0f

    fun radius() = maxDist
}

/** The mutate body: moves the selector to the angle (snapping or animating with spec), then marks the dial settled. */
class RotationAnimation(
    private val state: RotationState,
    private val angle: Float,
    private val snap: Boolean,
    private val spec: AnimationSpec<Float>,
    completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        if (snap) state.angle.snapTo(angle) else state.angle.animateTo(angle, spec)
        state.settled.value = true
        return Unit
    }
}

/** MutatorMutex.mutate's body under its renamed name: BackgroundSyncCoroutine's kind 2 (the completion is always null). */
fun o4(priority: MutatePriority, mutex: MutatorMutex, block: suspend () -> Any?, completion: Continuation<*>?) =
    BackgroundSyncCoroutine(priority, mutex, block)

object CoroutineScopes {
    /** coroutineScope(block), called with the caller's continuation. */
    @JvmStatic
    fun coroutineScope(block: Any, cont: Continuation<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Any?
        return suspend { coroutineScope(body) }.startCoroutineUninterceptedOrReturn(cont)
    }
}

object RotationMath {
    /** moveSelector: a point closer to the centre than maxDist picks the inner circle. */
    @JvmStatic
    fun applyDrag(state: RotationState, x: Float, y: Float, maxDist: Float, center: Long) {
        state.innerCircle = hypot(x - (center shr 32).toInt(), y - center.toInt()) < maxDist
    }

    /** onTap: the selector animates to the tapped angle, the circle is picked, and autoSwitch moves on to the minutes. */
    @JvmStatic
    fun animateFling(
        state: RotationState, x: Float, y: Float, maxDist: Float, autoSwitch: Boolean, center: Long, spec: AnimationSpec<Float>,
        cont: Continuation<Any?>,
    ): Any? = suspend {
        val target = atan2(y - center.toInt(), x - (center shr 32).toInt()) - 1.5707964f
        state.settled.value = false
        coroutineScope(o4(MutatePriority.UserInput, state.mutex, RotationAnimation(state, if (target < 0f) target + 6.2831855f else target, false, spec, null), null))
        applyDrag(state, x, y, maxDist, center)
        if (autoSwitch) state.minutes = true
        Unit
    }.startCoroutineUninterceptedOrReturn(cont)
}

/** The dial node's two gesture-end tasks, each called with the caller's continuation. */
interface TaskRunner {
    fun runPrimary(cont: Continuation<Any?>): Any?

    fun runSecondary(cont: Continuation<Any?>): Any?
}

/*
 * Drives a rotation gesture on a WeightedRotation4 as a two-argument suspend lambda. delta's a
 * field is read as two floats, with its high 32 bits as x and its low 32 bits as y. The owner's
 * center is read as an IntOffset. Mode 0 adds delta to the owner's drag point, animates the
 * rotation state to the angle of that point around the center, then calls RotationMath.applyDrag.
 * Mode 1 passes the delta, radius, reverse flag, center and spec to RotationMath.animateFling.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Mode 0 applies a drag and animates towards its angle; any other mode hands the drag to the fling.
class RotationSuspendLambda(
    private val owner: WeightedRotation4,
    private val delta: Offset,
    completion: Continuation<Any?>?,
    private val mode: Byte,
) : SuspendLambdaBase(2, completion), b42 {
    /**
     * Set before the first suspension, so a resume skips the setup and only finishes the pass.
     */
    private var started = false

    override fun invoke(value: Any?, completion: Any?): Any? {
        val mode = mode
        val scope = value as CoroutineScope?
        val continuation = completion as Continuation<Any?>?
        return when (mode.toInt()) {
            0 -> (create(continuation, scope) as RotationSuspendLambda).invokeSuspend(Unit)
            else -> (create(continuation, scope) as RotationSuspendLambda).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val mode = mode
        val delta = delta
        val owner = owner
        return when (mode.toInt()) {
            0 -> RotationSuspendLambda(owner, delta, completion, 0.toByte())
            else -> RotationSuspendLambda(owner, delta, completion, 1.toByte())
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val mode = mode
        var outcome: Any? = Unit
        val owner = owner
        val delta = delta
        when (mode.toInt()) {
            0 -> {
                // center is kept as a state object, and its value is read again at each use, so
                // applyDrag after a resume sees the current center.
                val center = owner.center
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RawResults.throwOnFailure(result)
                } else {
                    RawResults.throwOnFailure(result)
                    val previousX = owner.dragX
                    // The drag point accumulates: dragX 100 plus a delta x of 5 gives 105, and the
                    // sum is kept on owner for later passes.
                    owner.dragX = Float.fromBits((delta.a shr 32).toInt()) + previousX
                    val previousY = owner.dragY
                    val newY = Float.fromBits((delta.a and 0xffffffffL).toInt()) + previousY
                    owner.dragY = newY
                    val state = owner.rotationState
                    val dy = newY - (0xffffffffL and (center.value as IntOffset).packedValue).toInt()
                    val dx = owner.dragX - ((center.value as IntOffset).packedValue shr 32).toInt()
                    // start the rotation anim at the angle of the drag, wrapped into [0, 2π)
                    val target = Math.atan2(dy.toDouble(), dx.toDouble()).toFloat() - 1.5707964f
                    // Example: a drag point straight left of center (dx −50, dy 0) gives atan2 π,
                    // and minus π/2 that is π/2; straight right gives −π/2, which wraps to 3π/2.
                    val angle = if (target < 0.0f) target + 6.2831855f else target
                    val spec = owner.animationSpec
                    started = true
                    state.settled.value = false
                    val mutex = state.mutex
                    val animation = RotationAnimation(state, angle, false, spec, null)
                    // The animation runs under the state's mutex, tagged MutatePriority.UserInput.
                    val mutateResult = CoroutineScopes.coroutineScope(o4(MutatePriority.UserInput, mutex, animation, null), this)
                    // Only a suspension is passed up; a finished result is ignored and the pass
                    // goes on to applyDrag.
                    if ((if (mutateResult !== COROUTINE_SUSPENDED) Unit else mutateResult) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Runs once the animation is done, either in the same pass or after the resume,
                // with the accumulated drag point.
                RotationMath.applyDrag(owner.rotationState, owner.dragX, owner.dragY, owner.radius(), (center.value as IntOffset).packedValue)
                return outcome
            }
            else -> {
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        RawResults.throwOnFailure(result)
                    } else {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    RawResults.throwOnFailure(result)
                    val state = owner.rotationState
                    val x = Float.fromBits((delta.a shr 32).toInt())
                    val y = Float.fromBits((0xffffffffL and delta.a).toInt())
                    val radius = owner.radius()
                    val reverse = owner.reverse
                    val packedCenter = (owner.center.value as IntOffset).packedValue
                    val spec = owner.animationSpec
                    started = true
                    // animateFling gets this lambda as its continuation; on resume, the resumed
                    // path only passes the result to RawResults.throwOnFailure and returns Unit.
                    if (RotationMath.animateFling(state, x, y, radius, reverse, packedCenter, spec, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
        }
    }
}

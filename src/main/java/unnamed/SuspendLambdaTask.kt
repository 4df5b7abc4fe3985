/*
 * A two-mode pointer-input suspend lambda written as a state machine: label records the step to
 * resume at, while saved and slot carry values across suspensions. The two constructors fill the
 * same shared fields, and each branch of invokeSuspend casts them back to what its constructor
 * stored. invoke runs each call on a fresh copy from create. create keeps the pointer scope in
 * saved, because invokeSuspend only ever receives the resume result.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.Job
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Mode 0 waits for the first down event and hands it to the drag loop;
// mode 1 waits for a press, reports its release and taps.
class SuspendLambdaTask : SuspendLambdaBase, b42 {
    /**
     * Step counter: 0 before the first pass, 1 while waiting for the first down, and 2 while
     * waiting for the drag or the release. Any other value on a resume logs an error and returns
     * null.
     */
    private var label: Byte = 0
    /**
     * saved first holds the scope passed to create; in mode 1 it later holds the job while waiting for
     * the release.
     */
    private var saved: Any? = null
    private val mode: Byte
    private val primary: Any?
    private val handler: Function<*>?
    private val callback: Function<*>?
    private val extra: Any?
    private var slot: Any? = null

    constructor(
        tracker: n21?,
        target: Orientation?,
        onMove: b42?,
        onStop: n32?,
        settings: VelocityTracker?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        mode = 0
        // In mode 0 slot holds the tracker. The mode 1 constructor leaves it null, and it later
        // carries the reset job between steps 1 and 2.
        slot = tracker
        primary = target
        handler = onMove
        callback = onStop
        extra = settings
    }

    constructor(
        scope: CoroutineScope?,
        onPress: PressGesture?,
        onTap: TapCallback?,
        pressScope: PressGestureScopeImpl?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        mode = 1
        primary = scope
        handler = onPress
        callback = onTap
        extra = pressScope
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val mode = mode
        val scope = value as AwaitPointerEventScope?
        val continuation = completion as Continuation<Any?>?
        return when (mode.toInt()) {
            0 -> (create(continuation, scope) as SuspendLambdaTask).invokeSuspend(Unit)
            else -> (create(continuation, scope) as SuspendLambdaTask).invokeSuspend(Unit)
        }
    }

    /**
     * Copies the fields into a new task of the same mode; a mode 1 copy starts with slot null.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val mode = mode
        val extra = extra
        val callback = callback
        val handler = handler
        val primary = primary
        when (mode.toInt()) {
            0 -> {
                val task = SuspendLambdaTask(
                    slot as n21?,
                    primary as Orientation?,
                    handler as b42?,
                    callback as n32?,
                    extra as VelocityTracker?,
                    completion,
                )
                // The scope passed in lands in saved, where the first pass of invokeSuspend picks
                // it up.
                task.saved = value
                return task
            }
            else -> {
                val task = SuspendLambdaTask(
                    primary as CoroutineScope?,
                    handler as PressGesture?,
                    callback as TapCallback?,
                    extra as PressGestureScopeImpl?,
                    completion,
                )
                task.saved = value
                return task
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val mode = mode
        val callback = callback
        val handler = handler
        val extra = extra
        val primary = primary
        when (mode.toInt()) {
            0 -> {
                val state = label
                val pointerScope: AwaitPointerEventScope?
                val down: Any?
                if (state.toInt() != 0) {
                    if (state.toInt() != 1) {
                        // Resumed after dragAfterDown: the only work left is passing the result to
                        // RawResults.throwOnFailure.
                        if (state.toInt() == 2) {
                            RawResults.throwOnFailure(result)
                            return Unit
                        }
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    pointerScope = saved as AwaitPointerEventScope?
                    RawResults.throwOnFailure(result)
                    // Resumed at step 1, where the result is the first down event.
                    down = result
                } else {
                    RawResults.throwOnFailure(result)
                    pointerScope = saved as AwaitPointerEventScope?
                    saved = pointerScope
                    // label moves to 1 before the call, so a resume lands on the branch that reads
                    // the down from result.
                    label = 1
                    down = TapGestures.awaitFirstDown(pointerScope, false, PointerEventPass.Initial, this)
                    if (down === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val firstDown = down as PointerInputChange?
                val tracker = slot as n21?
                val target = primary as Orientation?
                val onMove = handler as b42?
                val onStop = callback as n32?
                val settings = extra as VelocityTracker?
                saved = null
                label = 2
                // Any non-suspended return from dragAfterDown is dropped, and the pass returns
                // Unit.
                if (Drags.dragAfterDown(pointerScope, firstDown, tracker, target, onMove, onStop, settings, this) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            else -> {
                val scope = primary as CoroutineScope?
                val pressScope = extra as PressGestureScopeImpl?
                val state = label
                val job: Job?
                val up: Any?
                if (state.toInt() == 2) {
                    // Resumed at step 2: the job comes back from saved, and the result is the
                    // release or null.
                    job = saved as Job?
                    RawResults.throwOnFailure(result)
                    up = result
                } else {
                    val pointerScope: AwaitPointerEventScope?
                    val down: Any?
                    if (state.toInt() != 0) {
                        if (state.toInt() != 1) {
                            Logger2.error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Resumed at step 1, with the job in slot and the scope in saved.
                        job = slot as Job?
                        pointerScope = saved as AwaitPointerEventScope?
                        RawResults.throwOnFailure(result)
                        down = result
                    } else {
                        RawResults.throwOnFailure(result)
                        pointerScope = saved as AwaitPointerEventScope?
                        job = ScopeLaunch.launch(scope, null, ResetPress(pressScope, null, 0.toByte()), 1)
                        saved = pointerScope
                        slot = job
                        label = 1
                        // The job and scope were stored in slot and saved first, so both survive
                        // this suspension.
                        down = TapGestures.awaitFirstDown(pointerScope, this, 3)
                        if (down === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    val firstDown = down as PointerInputChange
                    // The down is consumed before any press callback is launched.
                    firstDown.consume()
                    val onPress = handler as PressGesture?
                    // The press callback only runs when one was given.
                    if (onPress !== TapGestures.NoPressGesture) {
                        TapGestures.launchAwaitingReset(scope, job, StartPress(onPress, pressScope, firstDown, null, 19.toByte()))
                    }
                    // The job moves from slot to saved so step 2 can find it after the resume, and
                    // slot is cleared.
                    saved = job
                    slot = null
                    label = 2
                    up = TapGestures.waitForUpOrCancellation(pointerScope, PointerEventPass.Main, this)
                    if (up === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // With a null result, EndPress gets 0 and no tap is reported; with a release, it
                // gets 1 and the tap follows.
                val release = up as PointerInputChange?
                if (release == null) {
                    TapGestures.launchAwaitingReset(scope, job, EndPress(pressScope, null, 0.toByte()))
                } else {
                    release.consume()
                    TapGestures.launchAwaitingReset(scope, job, EndPress(pressScope, null, 1.toByte()))
                    // The cast requires a non-null callback here; a null one throws after EndPress
                    // has already been launched.
                    val onTap = callback as TapCallback
                    val position = release.packedPosition
                    // The tap position is the release's packed position, wrapped back into an
                    // Offset.
                    onTap.b(Offset(position))
                }
                return Unit
            }
        }
    }
}

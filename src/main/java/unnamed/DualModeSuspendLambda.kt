/*
 * Runs one of two TaskRunner methods as a two-argument suspend lambda, with mode picking which
 * one. invoke builds a fresh copy through create and starts it with Unit. That copy's first
 * invokeSuspend pass calls the runner with itself as the continuation, and if the runner suspends,
 * it resumes the same copy later.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Mode 0 runs the runner's primary task, any other mode its secondary task.
class DualModeSuspendLambda(
    private val runner: TaskRunner,
    completion: Continuation<Any?>?,
    private val mode: Byte,
) : SuspendLambdaBase(2, completion), b42 {
    /**
     * Set once, on the first r call; any later call only passes its result to RawResults.throwOnFailure and returns
     * Unit.
     */
    private var started = false

    override fun invoke(value: Any?, completion: Any?): Any? {
        val mode = mode
        val scope = value as CoroutineScope?
        val continuation = completion as Continuation<Any?>?
        return when (mode.toInt()) {
            // Both branches are alike: every call runs on a new instance from create, so each run
            // starts with started false.
            0 -> (create(continuation, scope) as DualModeSuspendLambda).invokeSuspend(Unit)
            else -> (create(continuation, scope) as DualModeSuspendLambda).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val mode = mode
        val runner = runner
        return when (mode.toInt()) {
            // Any nonzero mode is copied as 1, so mode 5 becomes a copy with mode 1 that still
            // takes the secondary branch.
            0 -> DualModeSuspendLambda(runner, completion, 0.toByte())
            else -> DualModeSuspendLambda(runner, completion, 1.toByte())
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val mode = mode
        var outcome: Any? = Unit
        val runner = runner
        when (mode.toInt()) {
            0 -> {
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
                    // started is set before the runner runs, so when the runner resumes this
                    // continuation the next pass takes the resumed path and does not start the
                    // task again.
                    started = true
                    // Only COROUTINE_SUSPENDED is passed up; any other return from the runner is
                    // dropped and the pass returns Unit.
                    if (runner.runPrimary(this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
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
                    started = true
                    if (runner.runSecondary(this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
        }
    }
}

// Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda (the base of the compiler's suspend lambdas; internal there, so
// not a Kotlin base): J is invoke, o is create (completion first), r is invokeSuspend with the raw result.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class SuspendLambdaBase(private val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?>, Function2<Any?, Any?, Any?> {
    abstract fun J(value: Any?, completion: Any?): Any?

    abstract fun o(completion: Continuation<Any?>?, value: Any?): Continuation<Any?>

    abstract fun r(result: Any?): Any?

    override fun invoke(value: Any?, completion: Any?): Any? = J(value, completion)

    override val context: CoroutineContext get() = completion!!.context

    /** Re-enters r with the raw result; unless it suspends again, its outcome resumes the completion. */
    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = r(result.getOrElse { RawResults.failure(it) })
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}

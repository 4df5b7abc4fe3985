// Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda (the base of the compiler's suspend lambdas) under its renamed
// names hu5 and y25: J is invoke, o is create (completion first), r is invokeSuspend with the raw result.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class hu5(private val arity: Int, private val completion: ks0?) : ks0, Function2<Any?, Any?, Any?> {
    abstract fun J(value: Any?, completion: Any?): Any?

    abstract fun o(completion: ks0?, value: Any?): ks0

    abstract fun r(result: Any?): Any?

    /** The runtime starts the lambda with any continuation; J takes it as a ks0. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, completion: Any?): Any? = J(value, ks0.of(completion as Continuation<Any?>))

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

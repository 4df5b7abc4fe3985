// Stand-in: kotlinx.coroutines and kotlin.coroutines pieces under the renamed names the project's Java files use
// (a coroutine context, the channel-flow base and its collectors); the work is handed on to kotlinx.coroutines.
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/** CoroutineContext as the Java files call it: r is fold, B is plus, D is get. */
class vt0(@JvmField val context: CoroutineContext) {
    fun r(initial: Any?, operation: kotlin.jvm.functions.Function2<Any?, Any?, Any?>): Any? =
        context.fold(initial) { acc, element -> operation.invoke(acc, element) }

    fun B(other: vt0) = vt0(context + other.context)

    fun D(key: Any?): Any? = context[key as CoroutineContext.Key<*>]

    override fun equals(other: Any?) = other is vt0 && other.context == context
    override fun hashCode() = context.hashCode()
    override fun toString() = context.toString()
}

// Stand-in: kotlinx.coroutines and kotlin.coroutines pieces under the renamed names the project's Java files use
// (a coroutine context, the channel-flow base and its collectors); the work is handed on to kotlinx.coroutines.
package unnamed

import kotlin.coroutines.CoroutineContext

/** CoroutineContext as the Java files call it: r is fold (the operation first, then the initial value), B is plus,
 *  D is get (a zf2 key stands for the key it carries). */
class vt0(@JvmField val context: CoroutineContext) {
    fun r(operation: kotlin.jvm.functions.Function2<Any?, Any?, Any?>, initial: Any?): Any? =
        context.fold(initial) { acc, element -> operation.invoke(acc, element) }

    fun B(other: vt0) = vt0(context + other.context)

    fun D(key: Any?): Any? = context[(if (key is zf2) key.key else key) as CoroutineContext.Key<*>]

    override fun equals(other: Any?) = other is vt0 && other.context == context
    override fun hashCode() = context.hashCode()
    override fun toString() = context.toString()
}

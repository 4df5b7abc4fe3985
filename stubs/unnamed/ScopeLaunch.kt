// Stand-in: CoroutineScope.launch as the Java files call it (with the default mask).
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** CoroutineScope.launch as the Java files call it. */
object ScopeLaunch {
    /** scope.launch(context) { block() }; the default mask leaves the context and the start at their defaults. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launch(scope: CoroutineScope?, context: CoroutineContext?, block: Any, mask: Int): Job =
        scope!!.launch(if (mask and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)
}

// Stand-in: Spacer and CoroutineScope.launch under their obfuscated name.
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.Composer as RealComposer

object eo6 {
    /** Spacer(modifier). */
    @JvmStatic fun i(c: RealComposer, modifier: Modifier) = withReal(c) { Spacer(modifier) }

    /** scope.launch(context) { block() }; the default mask leaves the context and the start at their defaults. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun R(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job =
        scope.launch(if (mask and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)
}

/** CoroutineScope under its obfuscated name. */
class fu0(val scope: CoroutineScope) : CoroutineScope by scope

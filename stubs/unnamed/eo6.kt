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
    fun R(scope: CoroutineScope?, context: CoroutineContext?, block: Any, mask: Int): Job =
        scope!!.launch(if (mask and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)

    // The profile screen's card, section header and translator (AppUtils).
    /** The rounded card; defaults: bit 0 modifier, bit 1 horizontal and bit 2 vertical padding (16 and 14). */
    @JvmStatic
    fun a(modifier: Modifier?, padH: Float, padV: Float, content: Any, c: UiComposer, changed: Int, defaults: Int) = withReal(c) {
        ProfileCard(if (defaults and 1 != 0) null else modifier, if (defaults and 2 != 0) 16f else padH, if (defaults and 4 != 0) 14f else padV, content)
    }

    /** The section header; default bit 1 leaves out the second argument. */
    @JvmStatic
    fun c(title: String, unused: Any?, trailing: Any?, c: UiComposer, changed: Int, defaults: Int) = withReal(c) { SectionHeader(title, trailing) }

    /** The translator for the language, remembered. */
    @JvmStatic
    fun a0(vm: ProgressViewModel, language: String, c: UiComposer, changed: Int): Translator = withReal(c) { androidx.compose.runtime.remember(vm, language) { Translator(vm, language) } }
}

/** CoroutineScope under its obfuscated name. */
class fu0(val scope: CoroutineScope) : CoroutineScope by scope

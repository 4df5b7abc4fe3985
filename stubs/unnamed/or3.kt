// Stand-in: mutableStateOf and MutableState/State under their obfuscated names; each value is a real snapshot state.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** State. */
interface gp5<T> : State<T>

/** MutableState (a StateHolder). */
interface y04<T> : StateHolder<T>, gp5<T>

/** A real MutableState typed as y04. */
class StateRef<T>(val state: MutableState<T>) : y04<T>, MutableState<T> by state

object or3 {
    /** mutableStateOf(value). */
    @JvmStatic fun <T> O(value: T): y04<T> = StateRef(mutableStateOf(value))

    /** rememberUpdatedState. */
    @JvmStatic fun T(value: Any?, c: UiComposer): MutableState<Any?> = ComposeHelpers.rememberUpdatedState(value, c)
}

// Stand-in: mutableStateOf and rememberUpdatedState for the Java screens, and MutableState/State under their obfuscated
// names; each value is a real snapshot state.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** State. */
interface gp5<T> : State<T>

/** MutableState (a StateHolder). */
interface y04<T> : StateHolder<T>, gp5<T>

/** A real MutableState typed as y04. */
class StateRef<T>(val state: MutableState<T>) : y04<T>, MutableState<T> by state

object States {
    /** mutableStateOf(value), typed as y04. */
    @JvmStatic fun <T> mutableStateOf(value: T): y04<T> = StateRef(androidx.compose.runtime.mutableStateOf(value))

    /** rememberUpdatedState. */
    @JvmStatic fun rememberUpdatedState(value: Any?, c: UiComposer): MutableState<Any?> = ComposeHelpers.rememberUpdatedState(value, c)
}

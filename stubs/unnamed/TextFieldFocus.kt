// Stand-in: the Compose foundation text-field pieces that a field's focus handler (ToggleSyncLambda kind 1) names: the
// field's state, the text input service and its sessions, the value, offset mapping, the selection manager, the
// bring-into-view requester, the layout result's lines and the focus state (the IME options are ImeOptions).
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.CoroutineScope

/** FocusState: a() is isFocused. */
fun interface FocusState {
    fun a(): Boolean
}

/** TextFieldValue. */
class TextFieldValue(@JvmField val text: String, val selection: TextRange)

/** OffsetMapping: the identity unless a transformation maps offsets. */
open class OffsetMapping {
    open fun originalToTransformed(offset: Int) = offset
}

/** TextLayoutResult: the bounds of each offset's line, in lines. */
class TextLayoutLines(@JvmField val lineOf: (Int) -> Int)

/** TextInputService: the open input session, if any. */
class TextInputService {
    var session: Pair<TextFieldValue, ImeOptions>? = null
}

/** LegacyTextFieldState: f holds hasFocus; the layout result once laid out; the input session it opened. */
class TextFieldState {
    @JvmField val f = StateRef(mutableStateOf(false))
    @JvmField var layout: TextLayoutLines? = null
    @JvmField var input: TextInputService? = null

    fun b(): Boolean = f.value

    fun d(): TextLayoutLines? = layout
}

/** TextFieldSelectionManager: d(position) deselects (null keeps no handle). */
class TextFieldSelectionManager {
    var selection: TextRange? = null

    fun d(position: Any?) {
        selection = null
    }
}

/** BringIntoViewRequester: the line last brought into view. */
class BringIntoViewRequester {
    @JvmField var line: Int? = null
}

object TextInputSessions {
    /** Opens the service's session for the value and options. */
    @JvmStatic fun startInputSession(service: TextInputService, state: TextFieldState, value: TextFieldValue, options: ImeOptions, mapping: OffsetMapping) {
        service.session = value to options
        state.input = service
    }

    /** Closes the field's input session. */
    @JvmStatic fun endInputSession(state: TextFieldState) {
        state.input?.session = null
        state.input = null
    }
}

/** bringSelectionEndIntoView: brings the line of the selection's end into view. */
class BringSelectionEndIntoView(
    private val requester: BringIntoViewRequester, private val value: TextFieldValue, private val state: TextFieldState, private val layout: TextLayoutLines, private val mapping: OffsetMapping,
    private val completion: Any?, private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        requester.line = layout.lineOf(mapping.originalToTransformed(value.selection.end))
    }
}

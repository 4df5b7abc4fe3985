// Stand-in: the Compose foundation text-field pieces that a field's focus handler (ToggleSyncLambda kind 1) names, under
// their obfuscated names: the field's state, the text input service, the value, IME options, offset mapping, the
// selection manager, the bring-into-view requester, the layout result and the focus state.
package unnamed

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.CoroutineScope

/** FocusState: a() is isFocused. */
fun interface e02 {
    fun a(): Boolean
}

/** TextFieldValue. */
class uz5(@JvmField val text: String, val selection: TextRange)

/** ImeOptions (single line or not). */
class qj2(@JvmField val singleLine: Boolean)

/** OffsetMapping: the identity unless a transformation maps offsets. */
open class v64 {
    open fun originalToTransformed(offset: Int) = offset
}

/** TextLayoutResult: the bounds of each offset's line, in lines. */
class n06(@JvmField val lineOf: (Int) -> Int)

/** TextInputService: the open input session, if any. */
class c06 {
    var session: Pair<uz5, qj2>? = null
}

/** LegacyTextFieldState: f holds hasFocus; the layout result once laid out; the input session it opened. */
class ed3 {
    @JvmField val f = StateRef(mutableStateOf(false))
    @JvmField var layout: n06? = null
    @JvmField var input: c06? = null

    fun b(): Boolean = f.value

    fun d(): n06? = layout
}

/** TextFieldSelectionManager: d(position) deselects (null keeps no handle). */
class kz5 {
    var selection: TextRange? = null

    fun d(position: Any?) {
        selection = null
    }
}

/** BringIntoViewRequester: the line last brought into view. */
class w30 {
    @JvmField var line: Int? = null
}

object er6 {
    /** startInputSession: opens the service's session for the value and options. */
    @JvmStatic fun T(service: c06, state: ed3, value: uz5, options: qj2, mapping: v64) {
        service.session = value to options
        state.input = service
    }

    /** endInputSession. */
    @JvmStatic fun w(state: ed3) {
        state.input?.session = null
        state.input = null
    }

}

/** bringSelectionEndIntoView: brings the line of the selection's end into view. */
class pd(
    private val requester: w30, private val value: uz5, private val state: ed3, private val layout: n06, private val mapping: v64,
    private val completion: Any?, private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        requester.line = layout.lineOf(mapping.originalToTransformed(value.selection.end))
    }
}

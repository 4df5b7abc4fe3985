// Stand-in: the app's profile parts AppUtils calls (ProfileParts, handed on to Profile.kt), and renamed holders of the
// library pieces AppUtils calls (bounds check, charset encode, Material TextButton, BackHandler, the selection handle's
// image).
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import java.nio.CharBuffer
import java.nio.charset.CharsetEncoder

private fun t0(t: Translator, key: String) = t.translate(key, emptyMap<String, String>())


object kn2 {
    /** createHandleImage(radius): a square edge of 2 * ceil(radius) holding the handle's mask, a square corner at the
     *  top left under a circle of the radius. */
    @JvmStatic
    fun v(scope: DrawCacheScope, radius: Float): HandleImage {
        val edge = kotlin.math.ceil(radius).toInt() * 2
        val image = androidx.compose.ui.graphics.ImageBitmap(edge, edge, androidx.compose.ui.graphics.ImageBitmapConfig.Alpha8)
        val size = androidx.compose.ui.geometry.Size(edge.toFloat(), edge.toFloat())
        androidx.compose.ui.graphics.drawscope.CanvasDrawScope().draw(scope.scope, scope.scope.layoutDirection, androidx.compose.ui.graphics.Canvas(image), size) {
            drawRect(androidx.compose.ui.graphics.Color.Black, size = androidx.compose.ui.geometry.Size(radius, radius))
            drawCircle(androidx.compose.ui.graphics.Color.Black, radius, androidx.compose.ui.geometry.Offset(radius, radius))
        }
        return HandleImage(image)
    }

    /** checkBoundsIndexes(from, to, size). */
    @JvmStatic
    fun q(from: Int, to: Int, size: Int) {
        if (from < 0 || to > size) throw IndexOutOfBoundsException("startIndex: $from, endIndex: $to, size: $size")
        if (from > to) throw IllegalArgumentException("startIndex: $from > endIndex: $to")
    }
}


object yp {
    /** TextButton; the mask numbers onClick 0, modifier 1, enabled 2, and content 9. */
    @JvmStatic
    fun j(onClick: n32, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, d: Any?, content: Any, c: UiComposer, changed: Int, mask: Int) = withReal(c) {
        val body: @Composable RowScope.() -> Unit = { callContent(content) }
        TextButton({ onClick.m() }, if (mask and 2 != 0) Modifier else modifier ?: Modifier, enabled = if (mask and 4 != 0) true else enabled, content = body)
    }

    /** Encodes text[from, to) with the encoder. */
    @JvmStatic
    fun E(encoder: CharsetEncoder, text: String, from: Int, to: Int): ByteArray {
        val out = encoder.encode(CharBuffer.wrap(text, from, to))
        return ByteArray(out.remaining()).also { out.get(it) }
    }
}

object nv0 {
    /** BackHandler(enabled, onBack): while enabled, the host's back press calls onBack. */
    @JvmStatic
    fun G(enabled: Boolean, onBack: n32, c: UiComposer, changed: Int) = withReal(c) {
        val latest = rememberUpdatedState(onBack)
        DisposableEffect(enabled) {
            val handler = n32 { latest.value.m() }
            if (enabled) androidx.activity.compose.BackHandlers.push(handler)
            onDispose { androidx.activity.compose.BackHandlers.remove(handler) }
        }
    }
}

/** The profile screen's parts that AppUtils calls, handed on to Profile.kt. */
object ProfileParts {
    /** The account and plan card. */
    @JvmStatic
    fun accountCard(vm: ProgressViewModel, t: Translator, signedIn: Boolean, stats: AccountStats, compact: Boolean, onRefresh: n32, unused: Any?, c: UiComposer, changed: Int) =
        withReal(c) { AccountCard(t, stats, onRefresh) }

    /** The account-deletion confirm dialog. */
    @JvmStatic
    fun deleteAccountConfirm(t: Translator, inProgress: Boolean, onDismiss: n32, onConfirm: n32, c: UiComposer, changed: Int) = withReal(c) {
        ConfirmBox(t0(t, "account.delete.title"), t0(t, "account.delete.body"), inProgress, { onDismiss.m() }, { onConfirm.m() }, t, t0(t, "account.delete.confirm"))
    }

    /** The notice that the account could not be deleted. */
    @JvmStatic
    fun deleteAccountFailed(t: Translator, onClose: n32, c: UiComposer, changed: Int) = withReal(c) {
        NoticeBox(t0(t, "account.delete.failed"), t0(t, "account.delete.failedBody"), t0(t, "common.done")) { onClose.m() }
    }

    /** The info dialog: the connection state. */
    @JvmStatic
    fun connectionInfo(t: Translator, onClose: n32, c: UiComposer, changed: Int) = withReal(c) {
        NoticeBox(t0(t, "conn.label"), t0(t, "conn.onlineHint"), t0(t, "common.done")) { onClose.m() }
    }

    /** The sign-in panel. */
    @JvmStatic
    fun signInPanel(vm: ProgressViewModel, onClose: n32, unused: Any?, c: UiComposer, changed: Int) = withReal(c) { SignInPanel(vm, onClose) }

    /** The settings panel. */
    @JvmStatic fun settingsPanel(vm: ProgressViewModel, modifier: Modifier, c: UiComposer, changed: Int) = withReal(c) { SettingsPanel(vm, modifier) }

    /** The app's asset image; defaults: bit 1 the description, bit 3 the modifier. */
    @JvmStatic
    fun assetImage(path: String, description: String?, size: Int, modifier: Modifier?, unused: Any?, c: UiComposer, changed: Int, defaults: Int) = withReal(c) {
        AssetImage(path, description, size, modifier ?: Modifier)
    }

    /** The rounded card; defaults: bit 0 modifier, bit 1 horizontal and bit 2 vertical padding (16 and 14). */
    @JvmStatic
    fun card(modifier: Modifier?, padH: Float, padV: Float, content: Any, c: UiComposer, changed: Int, defaults: Int) = withReal(c) {
        ProfileCard(if (defaults and 1 != 0) null else modifier, if (defaults and 2 != 0) 16f else padH, if (defaults and 4 != 0) 14f else padV, content)
    }

    /** The section header; default bit 1 leaves out the second argument. */
    @JvmStatic
    fun sectionHeader(title: String, unused: Any?, trailing: Any?, c: UiComposer, changed: Int, defaults: Int) = withReal(c) { SectionHeader(title, trailing) }

    /** The translator for the language, remembered. */
    @JvmStatic
    fun translator(vm: ProgressViewModel, language: String, c: UiComposer, changed: Int): Translator = withReal(c) { androidx.compose.runtime.remember(vm, language) { Translator(vm, language) } }

    /** The profile editor. */
    @JvmStatic
    fun profileEditor(vm: ProgressViewModel, t: Translator, name: String, avatar: String?, onClose: n32, c: UiComposer, changed: Int) =
        withReal(c) { ProfileEditor(vm, name, avatar, onClose) }

    /** Hosts popup content. */
    @JvmStatic fun popupContent(content: Any, c: UiComposer, changed: Int) = withReal(c) { callContent(content) }
}

// Stand-in: Compose's rememberCoroutineScope, LaunchedEffect, DisposableEffect, currentCompositeKeyHash and clickable,
// in the form AppUtils and ChallengeFeedbackUi call them (the composer as UiComposer).
package unnamed

import androidx.compose.foundation.clickable

object ComposeCalls {
    /** rememberCoroutineScope's remembered value (the caller keeps it in its own slot, so no second remember here). */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic fun rememberCoroutineScope(c: UiComposer): kotlinx.coroutines.CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, ComposerDelegate.real(c))

    /** LaunchedEffect(key) running the block's suspend body. */
    @JvmStatic fun launchedEffect(block: b42, c: UiComposer, key: Any?) = withReal(c) {
        androidx.compose.runtime.LaunchedEffect(key) { (block as SuspendBlock).run(this) }
    }

    /** DisposableEffect(key): the effect returns the DisposableEffectResult. */
    @JvmStatic fun disposableEffect(key: Any?, effect: q32, c: UiComposer) = withReal(c) {
        androidx.compose.runtime.DisposableEffect(key) { effect.b(this) as androidx.compose.runtime.DisposableEffectResult }
    }

    /** currentCompositeKeyHash. */
    @JvmStatic fun currentCompositeKeyHash(c: UiComposer): Int = withReal(c) { androidx.compose.runtime.currentCompositeKeyHash }

    /** clickable(enabled, onClickLabel, onClick) with its default mask: bit 0 enabled (default true), bit 1 the label. */
    @JvmStatic
    fun clickable(m: androidx.compose.ui.Modifier, enabled: Boolean, label: String?, onClick: n32, mask: Int): androidx.compose.ui.Modifier =
        m.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = if (mask and 2 != 0) null else label) { onClick.m() }
}

// Stand-in: Compose foundation/ui internals AppUtils' UI members call under renamed names: BasicTooltipBox's state, popup,
// gestures and semantics; the text context-menu toolbar provider (TextToolbarProvider); the popup wrapper's content; SelectionAdjustment's
// layout, anchors and ranges; hoverable, node invalidation and the emoji-support flag; snapshot helpers. Each hands on to
// Compose desktop where it has the piece.
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.invalidateMeasurement

// ---- tooltip ----

/** The tooltip's position provider. */
interface TooltipPositionProvider : PopupPositionProvider

/** BasicTooltipState: isVisible; show/dismiss change it. */
class TooltipState(initialVisible: Boolean = false) {
    private val visible = mutableStateOf(initialVisible)

    fun isVisible(): Boolean = visible.value

    fun show() { visible.value = true }

    fun dismiss() { visible.value = false }
}

/** DisposableEffect body: a tooltip left on screen goes away with its box. */
class TooltipDisposer(private val state: TooltipState, private val kind: Byte) : q32 {
    override fun b(value: Any?): Any = object : DisposableEffectResult {
        override fun dispose() = state.dismiss()
    }
}

/** onDismissRequest: dismiss a visible tooltip. */
class TooltipDismissRequest(private val state: TooltipState, private val scope: CoroutineScope, private val anchor: MutableState<*>, private val kind: Byte) : n32 {
    override fun m(): Any? {
        if (state.isVisible()) scope.launch { state.dismiss() }
        return null
    }
}

/** PopupProperties(focusable). */
class TooltipPopupProperties(@JvmField val focusable: Boolean)

object Popups {
    /** Popup(positionProvider, onDismissRequest, properties, content). */
    @JvmStatic
    fun popup(provider: TooltipPositionProvider, onDismiss: n32, properties: TooltipPopupProperties, content: Any, c: UiComposer, changed: Int, defaults: Int) = withReal(c) {
        Popup(provider, { onDismiss.m() }, PopupProperties(focusable = properties.focusable)) { callContent(content) }
    }
}

/** The popup's content: the tooltip in a pane titled with the description. */
class TooltipPopupContent(private val description: String, private val tooltip: ComposableContent, private val kind: Byte) : b42 {
    override fun invoke(a: Any?, b: Any?): Any? = withReal(a as UiComposer) {
        Box(Modifier.semantics { paneTitle = description }) { callContent(tooltip) }
    }
}

/** A pointer-input block. */
interface PointerBlock {
    suspend fun run(scope: PointerInputScope)
}

object PointerInputs {
    /** pointerInput(key, block). */
    @JvmStatic
    fun pointerInput(m: Modifier, key: Any?, block: Any): Modifier = m.pointerInput(key) { (block as PointerBlock).run(this) }
}

/** Kind 0: a long press shows the tooltip; kind 1: hovering shows it and leaving dismisses it. */
class TooltipGestures(private val state: TooltipState, private val kind: Byte) : PointerBlock {
    override suspend fun run(scope: PointerInputScope) {
        if (kind.toInt() == 0) {
            scope.detectTapGestures(onLongPress = { state.show() })
        } else {
            scope.awaitPointerEventScope {
                while (true) {
                    when (awaitPointerEvent().type) {
                        PointerEventType.Enter -> state.show()
                        PointerEventType.Exit -> state.dismiss()
                    }
                }
            }
        }
    }
}

/** The anchor's semantics: a long-click action labelled with label shows the tooltip. */
class TooltipAnchorSemantics(private val label: String, private val scope: CoroutineScope, private val state: TooltipState, private val kind: Byte) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.onLongClick(label) {
            scope.launch { state.show() }
            true
        }
    }
}

/** Modifier.semantics(block) as an element. */
class SemanticsElement(block: TooltipAnchorSemantics) : Modifier by Modifier.semantics(properties = block)

/** Escape dismisses a visible tooltip. */
class TooltipEscapeHandler(private val scope: CoroutineScope, private val state: TooltipState, private val kind: Byte) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.key == Key.Escape && state.isVisible()) {
            state.dismiss()
            return true
        }
        return false
    }
}

object KeyEventModifiers {
    @JvmStatic fun onKeyEvent(m: Modifier, handler: TooltipEscapeHandler): Modifier = m.onKeyEvent(handler)
}

/** The anchor's focus goes into anchorState; losing it dismisses the tooltip. */
class TooltipFocusHandler(private val state: TooltipState, private val anchor: MutableState<Any?>, private val kind: Byte) : (FocusState) -> Unit {
    override fun invoke(focus: FocusState) {
        anchor.value = focus.isFocused
        if (!focus.isFocused) state.dismiss()
    }
}

/** Restart lambdas of tooltipBox, tooltipAnchor and tooltipTrigger. */
class TooltipBoxRestart(private val p: TooltipPositionProvider, private val tooltip: ComposableContent, private val state: TooltipState, private val content: ComposableContent, private val changed: Int) : b42 {
    override fun invoke(a: Any?, b: Any?): Any? = AppUtils.tooltipBox(p, tooltip, state, content, a as UiComposer, ComposeInternals.updateChangedFlags(changed or 1))
}

class TooltipAnchorRestart(
    private val p: TooltipPositionProvider, private val state: TooltipState, private val scope: CoroutineScope, private val focusable: Boolean,
    private val anchor: MutableState<*>, private val tooltip: ComposableContent, private val changed: Int,
) : b42 {
    override fun invoke(a: Any?, b: Any?): Any? =
        AppUtils.tooltipAnchor(p, state, scope, focusable, anchor, tooltip, a as UiComposer, ComposeInternals.updateChangedFlags(changed or 1))
}

class TooltipTriggerRestart(private val state: TooltipState, private val anchor: MutableState<*>, private val content: ComposableContent, private val changed: Int) : b42 {
    override fun invoke(a: Any?, b: Any?): Any? = AppUtils.tooltipTrigger(state, anchor, content, a as UiComposer, ComposeInternals.updateChangedFlags(changed or 1))
}

// ---- text toolbar host ----

/** The platform text-context-menu toolbar provider over a view; coordinates come from the provider lambda. */
class TextToolbarProvider(@JvmField val view: android.view.View, private val unused: Any?, private val coordinates: n32) {
    @JvmField var disposed = false

    fun coordinates(): LayoutCoordinates = coordinates.m() as LayoutCoordinates

    fun dispose() { disposed = true }
}

/** DisposableEffect body: dispose the provider. */
class TextToolbarDisposer(private val provider: TextToolbarProvider, private val kind: Byte) : q32 {
    override fun b(value: Any?): Any = object : DisposableEffectResult {
        override fun dispose() = provider.dispose()
    }
}

/** The host's content: a Box whose coordinates go into the holder. */
class CoordinatesBox(private val modifier: Modifier, private val holder: MutableState<Any?>, private val content: ComposableContent, private val kind: Byte) : b42 {
    override fun invoke(a: Any?, b: Any?): Any? = withReal(a as UiComposer) {
        Box(modifier.onGloballyPositioned { holder.value = it }) { callContent(content) }
    }
}

/** Restart lambdas of viewObserverHost (0) and viewObserverHostContent (1). */
class ViewObserverHostRestart(private val modifier: Modifier, private val content: ComposableContent, private val changed: Int, private val kind: Byte) : b42 {
    override fun invoke(a: Any?, b: Any?): Any? {
        val flags = ComposeInternals.updateChangedFlags(changed or 1)
        if (kind.toInt() == 0) AppUtils.viewObserverHost(modifier, content, a as UiComposer, flags)
        else AppUtils.viewObserverHostContent(modifier, content, a as UiComposer, flags)
        return null
    }
}

// ---- popup wrapper ----

interface DismissiblePopupPositionProvider : PopupPositionProvider
class DismissiblePopupProperties(@JvmField val focusable: Boolean)

/** The popup's content: Popup with the latest onDismiss. */
class DismissiblePopupContent(
    private val provider: DismissiblePopupPositionProvider, private val modifier: Modifier, private val properties: DismissiblePopupProperties, private val onDismiss: MutableState<*>,
    private val kind: Byte,
) : b42 {
    override fun invoke(a: Any?, b: Any?): Any? = withReal(a as UiComposer) {
        Popup(provider, { (onDismiss.value as n32).m() }, PopupProperties(focusable = properties.focusable)) { Box(modifier) }
    }
}

class DismissiblePopupRestart(private val onDismiss: n32, private val modifier: Modifier, private val p: DismissiblePopupPositionProvider, private val props: DismissiblePopupProperties, private val changed: Int) : b42 {
    override fun invoke(a: Any?, b: Any?): Any? =
        AppUtils.dismissiblePopup(onDismiss, modifier, p, props, a as UiComposer, ComposeInternals.updateChangedFlags(changed or 1))
}

// ---- selection adjustment ----

/** Selection.SelectionAnchor: direction, offset b, selectable id c. */
class SelectionAnchor(@JvmField val a: ResolvedTextDirection, @JvmField val b: Int, @JvmField val c: Long) {
    override fun equals(other: Any?) = other is SelectionAnchor && other.a == a && other.b == b && other.c == c
    override fun hashCode() = (b * 31 + c.hashCode()) * 31 + a.hashCode()
}

/** Selection: start a, end b, handles crossed c. */
class TextSelection(@JvmField val a: SelectionAnchor, @JvmField val b: SelectionAnchor, @JvmField val c: Boolean) {
    override fun equals(other: Any?) = other is TextSelection && other.a == a && other.b == b && other.c == c
    override fun hashCode() = (a.hashCode() * 31 + b.hashCode()) * 31 + c.hashCode()

    companion object {
        /** copy(start, end, handlesCrossed); mask bit 0 keeps start, bit 1 keeps end. */
        @JvmStatic
        fun copy(s: TextSelection, start: SelectionAnchor?, end: SelectionAnchor?, crossed: Boolean, mask: Int) =
            TextSelection(if (mask and 1 != 0) s.a else start!!, if (mask and 2 != 0) s.b else end!!, crossed)
    }
}

enum class CrossStatus { CROSSED, NOT_CROSSED, COLLAPSED }

/** The layout text holder chain: a.a.y is the text. */
class TextHolder internal constructor(@JvmField val y: String)
class InputHolder internal constructor(@JvmField val a: TextHolder)
class ParagraphLines internal constructor(private val layout: TextLayoutResult) {
    /** getLineForOffset. */
    fun d(offset: Int) = layout.getLineForOffset(offset)
}

/** TextLayoutResult as SelectionAdjustment reads it. */
class m06(private val layout: TextLayoutResult) {
    @JvmField val a = InputHolder(TextHolder(layout.layoutInput.text.text))
    @JvmField val b = ParagraphLines(layout)

    /** getBidiRunDirection. */
    fun a(offset: Int) = layout.getBidiRunDirection(offset)

    /** getWordBoundary, packed as TextRange. */
    fun j(offset: Int): Long {
        val range = layout.getWordBoundary(offset)
        return (range.start.toLong() shl 32) or (range.end.toLong() and 0xffffffffL)
    }
}

/** The single-text selection layout: raw start b, raw end c, raw previous d, layout e. */
class cg0(@JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int, @JvmField val e: Any) {
    /** anchorForOffset (selectable id 1). */
    fun b(offset: Int) = SelectionAnchor((e as m06).a(offset), offset, 1L)
}

/** SelectionLayout: layout A, previous selection z, isStartHandle y; a() the cross status. */
class zf7(@JvmField val A: Any, @JvmField val z: Any?, @JvmField val y: Boolean) {
    fun a(): CrossStatus {
        val l = A as cg0
        return when {
            l.b < l.c -> CrossStatus.NOT_CROSSED
            l.b > l.c -> CrossStatus.CROSSED
            else -> CrossStatus.COLLAPSED
        }
    }
}

/** A boundary function: the packed range around an offset. */
fun interface v20 {
    fun B(layout: cg0, offset: Int): Long
}

object w06 {
    /** TextRange's packing marker. */
    @JvmField val c = 0
}

/** The line of an offset, lazily. */
class LineOfOffset(private val layout: cg0, private val offset: Int, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = (layout.e as m06).b.d(offset)
}

/** The anchor snapped to the word boundary on the handle's side when the handle's line differs from the current one. */
class SnappedAnchor(private val layout: cg0, private val offset: Int, private val otherOffset: Int, private val state: zf7, private val line: kotlin.Lazy<*>) :
    () -> Any? {
    override fun invoke(): Any? {
        val m = layout.e as m06
        val range = m.j(offset)
        val lineOfOther = m.b.d(otherOffset)
        val snapped = if (lineOfOther != (line.value as Int)) offset
        else if (state.y) (range ushr 32).toInt() else (range and 0xffffffffL).toInt()
        return layout.b(snapped)
    }
}

// ---- modifier and node helpers ----

/** Modifier.hoverable(source) as an element. */
class HoverableElement(source: MutableInteractionSource) : Modifier by Modifier.hoverable(source)

/** TextStyle's platform style chain: c the paragraph style, b its emoji support, b the match value. */
class gj4(@JvmField val b: Int)
class wj4(@JvmField val b: gj4?)
class i16(@JvmField val c: wj4?)

/** EmojiSupportMatch (1 is None). */
class xl1(@JvmField val a: Int)

/** The invalidation handle of a node: e1 asks a layout node to measure again. */
class DrawInvalidator internal constructor(private val node: DelegatableNode) {
    fun e1() { (node as? androidx.compose.ui.node.LayoutModifierNode)?.invalidateMeasurement() }
}

object DelegatableNodes {
    /** requireCoordinator(kind) of a node: its draw-invalidation handle. */
    @JvmStatic fun requireCoordinator(node: DelegatableNode, kind: Int) = DrawInvalidator(node)
}

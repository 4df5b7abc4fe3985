// Stand-in: Compose UI's modifier node and element bases under the renamed names the project's element files use (one
// node base, one element base over the real ModifierNodeElement), and the nodes those elements create (clickable and
// toggleable, enter/exit data, lazy-layout disappearing items, a callback wrapper).
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidatePlacement
import androidx.compose.ui.unit.Constraints

/** Modifier.Node, the node base (also named ElementNode). */
abstract class ModifierNode2 : Modifier.Node()
typealias ElementNode = ModifierNode2

/** ModifierNodeElement over the node base (also named NodeElementBase). */
typealias ModifierNodeElement = androidx.compose.ui.node.ModifierNodeElement<ModifierNode2>
typealias NodeElementBase = ModifierNodeElement

/** Graphics layer properties set on a layer scope. */
fun interface NodeTarget {
    fun apply(scope: GraphicsLayerScope)
}

/** BlockGraphicsLayerModifier: measures the child and places it in a layer the target sets up. */
class BoundNode : ModifierNode2(), LayoutModifierNode {
    lateinit var target: NodeTarget

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) { placeable.placeWithLayer(0, 0) { target.apply(this) } }
    }
}

object NodeSupport {
    /** The node's layer block is read again: placement re-runs. */
    @JvmStatic fun invalidate(node: ModifierNode2) {
        if (node.isAttached && node is LayoutModifierNode) node.invalidatePlacement()
    }
}

/** Function3 (Modifier.layout's measure block: scope, measurable, constraints). */
fun interface CommitCallback : (Any?, Any?, Any?) -> Any?

/** LayoutModifierImpl: measures through the callback. */
class TargetNode : ModifierNode2(), LayoutModifierNode {
    lateinit var callback: CommitCallback

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        callback.invoke(this, measurable, constraints) as MeasureResult
}

/** An animated float and the specs it animates with. */
typealias MotionSpec = AnimationSpec<Float>
typealias PresetSpec = SpringSpec<Float>

class AnimatedHost(@JvmField val animator: Animatable<Float, AnimationVector1D>)

/** ModifierNodeElement over Modifier.Node: g creates the node, h updates it. */
abstract class ModifierElement : androidx.compose.ui.node.ModifierNodeElement<Modifier.Node>() {
    abstract fun g(): Modifier.Node
    abstract fun h(mw: Modifier.Node)
    override fun create() = g()
    override fun update(node: Modifier.Node) = h(node)
}

/** Role (a value: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList), equal by value; Style2 is its other name. */
open class RoleValue(@JvmField val a: Int) {
    override fun equals(other: Any?) = other is RoleValue && other.a == a
    override fun hashCode() = a
}

class Style2(value: Int) : RoleValue(value) {
    val value: Int get() = a
}

/** An interaction source as the toggle element types it: a MutableInteractionSource under its other name. */
class PointerHandler2 : MutableInteractionSource by MutableInteractionSource()

/**
 * ClickableNode: a press released inside the node calls the action while enabled; its semantics carry the click, the
 * role and the disabled state. updateCommon takes new values.
 */
open class ClickableNode(
    interactionSource: MutableInteractionSource?, indicationFactory: Indication?,
    useLocalIndication: Boolean, private var enabled: Boolean, private var clickLabel: String?,
    private var clickRole: RoleValue?, private var action: n32,
) : ModifierNode2(), PointerInputModifierNode, SemanticsModifierNode {
    private var pressed = false

    fun updateCommon(source: MutableInteractionSource?, indication: Indication?, useLocalIndication: Boolean, enabled: Boolean,
                     label: String?, role: RoleValue?, action: n32) {
        val semanticsChanged = enabled != this.enabled || label != clickLabel || role != clickRole
        this.enabled = enabled; clickLabel = label; clickRole = role; this.action = action
        if (!enabled) pressed = false
        if (semanticsChanged && isAttached) invalidateSemantics()
    }

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        if (pass != PointerEventPass.Main || !enabled) return
        val change = pointerEvent.changes.firstOrNull() ?: return
        if (change.changedToDown()) pressed = true
        else if (change.changedToUp() && pressed) {
            pressed = false
            val inside = change.position.x in 0f..bounds.width.toFloat() && change.position.y in 0f..bounds.height.toFloat()
            if (inside && !change.isConsumed) { change.consume(); action.m() }
        }
    }

    override fun onCancelPointerInput() { pressed = false }

    override fun SemanticsPropertyReceiver.applySemantics() {
        roles.getOrNull(clickRole?.a ?: -1)?.let { role = it }
        onClick(clickLabel) { action.m(); true }
        if (!enabled) disabled()
        moreSemantics(this)
    }

    protected open fun moreSemantics(receiver: SemanticsPropertyReceiver) {}

    private companion object {
        val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)
    }
}

/** ToggleableNode: a clickable node whose click (state) calls the callback with the flipped checked value. */
class ToggleNode private constructor(
    @JvmField var checked: Boolean, handler: PointerHandler2?, enabled: Boolean, style: Style2, @JvmField var callback: Invokable,
    @JvmField val state: ToggleClick,
) : ClickableNode(handler, null, false, enabled, null, style, state) {
    constructor(checked: Boolean, handler: PointerHandler2?, enabled: Boolean, style: Style2, callback: Invokable) :
        this(checked, handler, enabled, style, callback, ToggleClick())

    init { state.node = this }

    override fun moreSemantics(receiver: SemanticsPropertyReceiver) { receiver.toggleableState = ToggleableState(checked) }
}

/** The toggle node's click: the callback gets !checked. */
class ToggleClick internal constructor() : n32 {
    internal lateinit var node: ToggleNode
    override fun m(): Any? = node.callback.invoke(!node.checked)
}

object ResultUnwrapper {
    /** Result.throwOnFailure on the raw result a resumed frame gets. */
    @JvmStatic fun throwOnFailure(result: Any?) = RawResults.throwOnFailure(result)

    /** invalidateSemantics of a node. */
    @JvmStatic fun invalidateNode(node: SemanticsModifierNode) { if (node.node.isAttached) node.invalidateSemantics() }
}

/** EnterExitTransitionElement's parts: the transition, its deferred size, offset and slide animations, the enter and exit specs. */
class SizeSpec
class SizeValue
class PaintSpec(val value: Any)
class ScopeSpec
class AlignmentSpec

/** The node of DataNodeElement: it holds the element's values. */
class DataNode(
    var size: SizeSpec, var startSize: SizeValue?, var endSize: SizeValue?, var border: SizeValue?, var layout: LayoutSpec,
    var paint: PaintSpec, var shape: ShapeSpec, var scope: ScopeSpec, var alignment: AlignmentSpec,
) : ModifierNode2()

/** LazyLayoutItemAnimator: c is the node that draws its disappearing items, g resets it. */
class LazyLayoutItemAnimator {
    @JvmField var c: DisplayingDisappearingItemsNode? = null
    fun g() { c = null }
}

/** The node that draws an animator's disappearing items: while attached it is the animator's displaying node. */
class DisplayingDisappearingItemsNode : Modifier.Node() {
    lateinit var animator: LazyLayoutItemAnimator

    override fun onAttach() { animator.c = this }
    override fun onDetach() { animator.g() }
}

/** What a WrapperModifierNode wraps. */
interface WrapperSource

/** A node that wraps a source and delegates to callback nodes (delegate is public here). */
class WrapperModifierNode : DelegatingNode() {
    lateinit var source: WrapperSource
    fun delegate(node: CallbackNode): CallbackNode = super.delegate<DelegatableNode>(node) as CallbackNode
}

/** A callback of a wrapper node (kind 4), and the node that holds it. */
class NodeCallback(@JvmField val node: WrapperModifierNode, @JvmField val kind: Byte)
class CallbackNode : Modifier.Node() {
    var callback: NodeCallback? = null
}

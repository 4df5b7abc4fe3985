// Stand-in: Compose runtime, layout, modifier, text, image and animation pieces under the names CommonUtils uses
// (UiModifier and its builders, node setters, measure policies, Text, Image, AnimatedVisibility, LaunchedEffect, state);
// each hands on to the real Compose desktop API. The default masks are read by the library's own parameter numbering.
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.text.font.FontWeight as RealFontWeight

private fun bit(mask: Int, i: Int) = mask and (1 shl i) != 0

private fun color(packed: Long) = Color(packed.toULong())

private fun Modifier?.orEmpty(): Modifier = this ?: Modifier

/** A Modifier as CommonUtils types it; then() keeps the type. */
interface UiModifier : Modifier {
    override infix fun then(other: Modifier): UiModifier = if (other === Modifier) this else UiMod(CombinedModifier(this, other))
}

/** A real Modifier under the UiModifier type. */
class UiMod internal constructor(val modifier: Modifier) : UiModifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = modifier.foldIn(initial, operation)
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R = modifier.foldOut(initial, operation)
    override fun any(predicate: (Modifier.Element) -> Boolean) = modifier.any(predicate)
    override fun all(predicate: (Modifier.Element) -> Boolean) = modifier.all(predicate)
    override fun equals(other: Any?) = other is UiMod && other.modifier == modifier
    override fun hashCode() = modifier.hashCode()
}

internal fun Modifier.ui(): UiModifier = this as? UiModifier ?: UiMod(this)

/** Modifier, the empty modifier. */
class EmptyModifier private constructor() : UiModifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = initial
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R = initial
    override fun any(predicate: (Modifier.Element) -> Boolean) = false
    override fun all(predicate: (Modifier.Element) -> Boolean) = true
    override fun then(other: Modifier): UiModifier = other.ui()

    companion object {
        @JvmField val INSTANCE = EmptyModifier()
    }
}

/** RowScope's Modifier.weight(weight, fill). */
class WeightModifier(weight: Float, fill: Boolean) : UiModifier {
    private val modifier = weightOf(weight, fill)
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = modifier.foldIn(initial, operation)
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R = modifier.foldOut(initial, operation)
    override fun any(predicate: (Modifier.Element) -> Boolean) = modifier.any(predicate)
    override fun all(predicate: (Modifier.Element) -> Boolean) = modifier.all(predicate)
}

object Sizing {
    @JvmField val FILL_HEIGHT: UiModifier = Modifier.fillMaxHeight().ui()
    @JvmStatic fun fillMaxWidth(m: Modifier?, fraction: Float) = m.orEmpty().fillMaxWidth(fraction).ui()
    @JvmStatic fun width(m: Modifier, width: Float) = m.width(width.dp).ui()
    @JvmStatic fun height(m: Modifier, height: Float) = m.height(height.dp).ui()
    @JvmStatic fun size(m: Modifier, size: Float) = m.size(size.dp).ui()
    @JvmStatic fun size(m: Modifier, width: Float, height: Float) = m.size(width.dp, height.dp).ui()
}

object IntrinsicSizing {
    /** height(IntrinsicSize.Min). */
    @JvmStatic fun minHeight(m: Modifier) = m.height(IntrinsicSize.Min).ui()
}

object Paddings {
    @JvmStatic fun padding(m: Modifier, all: Float) = Modifier2(m.padding(all.dp))
    @JvmStatic fun all(m: Modifier, all: Float) = m.padding(all.dp).ui()
    @JvmStatic fun symmetric(m: Modifier, horizontal: Float, vertical: Float) = m.padding(horizontal.dp, vertical.dp).ui()

    /** padding(horizontal, vertical); mask bit 0 horizontal, bit 1 vertical take the default 0. */
    @JvmStatic fun `symmetric$default`(m: Modifier, horizontal: Float, vertical: Float, mask: Int) =
        SpacingModifiers.paddingStartEnd(m, horizontal, vertical, mask).ui()

    /** padding(start, top, end, bottom); mask bits 0 to 3 take the default 0. */
    @JvmStatic fun `sides$default`(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        m.padding(
            if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
            if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp,
        ).ui()
}

/** A Shape as CommonUtils types it. */
class RoundShape internal constructor(shape: Shape) : Shape by shape

/** A Shape (the rectangle) as CommonUtils types it. */
class ShapeSpec internal constructor(shape: Shape) : Shape by shape

object RoundShapes {
    @JvmField val PILL = RoundShape(RoundedCornerShape(50))
    @JvmStatic fun rounded(radius: Float) = RoundShape(RoundedCornerShape(radius.dp))
}

object ClipHelpers {
    @JvmStatic fun clip(m: Modifier, shape: Shape) = m.clip(shape).ui()
}

object Decorations {
    @JvmField val RECTANGLE = ShapeSpec(RectangleShape)
    @JvmStatic fun background(m: Modifier, color: Long, shape: Shape) = m.background(color(color), shape).ui()
    @JvmStatic fun border(m: Modifier, width: Float, color: Long, shape: Shape) = m.border(width.dp, color(color), shape).ui()
}

object Graphics {
    @JvmStatic fun alpha(m: Modifier, alpha: Float) = m.alpha(alpha).ui()

    /** graphicsLayer with its defaults; AppUtils sets only the shape (mask bit 11 clear) and clip (bit 12). */
    @JvmStatic
    fun graphicsLayer(
        m: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float, shadow: Long,
        shape: Shape?, clip: Boolean, ambient: Long, spot: Long, mask: Int,
    ) = m.graphicsLayer(
        shape = if (mask and (1 shl 11) != 0 || shape == null) RectangleShape else shape,
        clip = if (mask and (1 shl 12) != 0) false else clip,
    ).ui()
}

/** A packed Color as a value. */
class ColorValue(@JvmField val value: Long) {
    override fun equals(other: Any?) = other is ColorValue && other.value == value
    override fun hashCode() = value.hashCode()

    companion object {
        /** Color.White. */
        @JvmField val WHITE: Long = Color.White.value.toLong()

        /** Color.Transparent. */
        @JvmField val TRANSPARENT: Long = Color.Transparent.value.toLong()

        /** Color.copy(alpha). */
        @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = ColorMath.blend(alpha, color)
    }
}

object ColorFactory {
    /** Color(argb). */
    @JvmStatic fun fromArgb(argb: Long): Long = Color(argb.toInt()).value.toLong()
}

object EffectHelpers {
    /** clickable(enabled, onClickLabel, onClick) with its default mask: bit 0 enabled, bit 1 the label. */
    @JvmStatic fun clickable(m: Modifier, enabled: Boolean, label: String?, onClick: Callback0, mask: Int) =
        ClickActions.clickableAction(m, enabled, label, ComposableBlock { onClick.invoke() }, mask).ui()

    /** LaunchedEffect(key1, key2) running a suspend block in its compiled form (scope, continuation). */
    @JvmStatic fun launchedEffect(key1: Any?, key2: Any?, block: Callback2, c: RealComposer) = withReal(c) {
        LaunchedEffect(key1, key2) { runSuspend { block.invoke(this, it) } }
    }
}

/** Runs a compiled suspend body (it takes the continuation and may return COROUTINE_SUSPENDED). */
@Suppress("UNCHECKED_CAST")
internal suspend fun runSuspend(body: (Continuation<Any?>) -> Any?): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { cont -> body(cont) }

/** Starts a suspend block on the continuation a compiled caller hands in. */
@Suppress("UNCHECKED_CAST")
internal fun startOn(cont: Any?, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(cont as Continuation<Any?>)

/** The measure policies of Column, Row and Box. */
class ColumnPolicy internal constructor(policy: MeasurePolicy) : PolicyRef(policy)
class RowPolicy internal constructor(policy: MeasurePolicy) : PolicyRef(policy)
class BoxPolicy internal constructor(policy: MeasurePolicy) : PolicyRef(policy)

/** Alignment.Horizontal and Alignment.Vertical as CommonUtils types them. */
interface HorizontalAlign : Alignment.Horizontal {
    val alignment: Alignment.Horizontal
}

interface VerticalAlign : Alignment.Vertical {
    val alignment: Alignment.Vertical
}

/** Arrangement.spacedBy(space) as CommonUtils builds it (Failures kind 5 places from the start). */
class SpacedArrangement(space: Float, rtlMirror: Boolean, alignment: Failures) :
    Arrangement.HorizontalOrVertical by LayoutSpec(space, rtlMirror, SpacingAlignment(alignment.kind)) {
    constructor(space: Float, rtlMirror: Boolean, alignment: AlignFunction) : this(space, rtlMirror, Failures(alignment.kind))
}

object Arrangements {
    @JvmField val START = HorizontalArrangement()
    @JvmField val CENTER: Arrangement.HorizontalOrVertical = Arrangement.Center
}

object RowLayouts {
    @JvmStatic fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: VerticalAlign, c: RealComposer, changed: Int) =
        RowPolicy(ComposeInternals.rowPolicy(arrangement, alignment.alignment, c))
}

object Boxes {
    @JvmStatic fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean) =
        BoxPolicy(ComposeInternals.boxPolicy(alignment, propagateMinConstraints))

    @JvmStatic fun spacer(modifier: Modifier, c: RealComposer, changed: Int) = withReal(c) { Spacer(modifier) }
}

/** Composer.currentCompositionLocalMap as CommonUtils types it. */
class LocalMap internal constructor(map: CompositionLocalMap) {
    internal val snapshot = ScopeSnapshot(map)
}

/** One of ComposeUiNode's setters. */
class NodeSetter internal constructor(internal val slot: ComposeSlot)

object NodeSetters {
    @JvmField val MEASURE_POLICY = NodeSetter(ComposeSlots.LAYOUT_DIRECTION)
    @JvmField val LOCAL_MAP = NodeSetter(ComposeSlots.MEASURE_POLICY)
    @JvmField val KEY_HASH = NodeSetter(ComposeSlots.DENSITY)
    @JvmField val MODIFIER = NodeSetter(ComposeSlots.MODIFIER)
}

object NodeUpdates {
    /** Updater.set: applies the setter when the node is new or the value changed. */
    @JvmStatic fun set(setter: NodeSetter, c: RealComposer, value: Any?) =
        Updater.set(setter.slot, c, if (value is LocalMap) value.snapshot else value)

    /** Nothing more is set after the key hash. */
    @JvmStatic fun afterKeyHash(c: RealComposer) {}
}

object ModifierMaterializer {
    @JvmStatic fun materialize(c: RealComposer, modifier: Modifier) = Modifier2(ComposeInternals.materialize(c, modifier))
}

object ComposerConstants {
    @JvmField val EMPTY: EmptyMarker = ComposerDefaults.EMPTY
}

/** The restart scope of a composable: the updater runs it again with the composer handed to Java. */
class RestartScope internal constructor(scope: androidx.compose.runtime.ScopeUpdateScope) {
    @JvmField var updater: Callback2? = null

    init {
        scope.updateScope { c, changed -> updater?.invoke(Composer.of(c), changed) }
    }
}

/** MutableState as CommonUtils types it. */
interface MutableValue : MutableState<Any?>

class StateValue internal constructor(state: MutableState<Any?>) : MutableValue, MutableState<Any?> by state

object RuntimeHelpers {
    @JvmStatic fun stateOf(value: Any?): MutableValue = StateValue(mutableStateOf(value))

    /** A non-negative amount of unit in milliseconds, saturated at the largest millisecond duration. */
    @JvmStatic fun toMillis(amount: Long, unit: TimeScale): Long {
        val millis = java.util.concurrent.TimeUnit.MILLISECONDS.convert(amount, unit.timeUnit)
        return if (millis > MAX_MILLIS) MAX_MILLIS else millis
    }

    private const val MAX_MILLIS = 4611686018427387903L
}

object Lambdas {
    /** rememberComposableLambda; the body gets the Java composer. */
    @JvmStatic fun composable(key: Int, body: Any, c: RealComposer): Any = ComposableLambdas.composableLambda(key, body, c)
}

object VisibilityAnimations {
    /** AnimatedVisibility(visible) with the default enter and exit; content is a composable lambda of its scope. */
    @JvmStatic fun animated(
        visible: Boolean, modifier: Any?, enter: Any?, exit: Any?, label: Any?, content: Any, c: RealComposer, changed: Int,
    ) = withReal(c) {
        AnimatedVisibility(visible) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
    }
}

object TextUnits {
    /** n.sp, kept as the number of sp (as TextSizes). */
    @JvmStatic fun sp(n: Int): Long = TextSizes.sizeOf(n)
}

/** A FontWeight as CommonUtils names it. */
class Weights private constructor(val weight: RealFontWeight) {
    companion object {
        @JvmField val MEDIUM = Weights(RealFontWeight.Medium)
        @JvmField val SEMI_BOLD = Weights(RealFontWeight.SemiBold)
        @JvmField val BOLD = Weights(RealFontWeight.Bold)
    }
}

/** FontStyle(value) (1 is Italic). */
class FontStyleSpec(@JvmField val value: Int)

/** TextAlign(value) (3 is Center). */
class TextAlignSpec(@JvmField val value: Int)

private fun overflowOf(value: Int) = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

object TextViews {
    /**
     * Text. The mask counts the library's parameters: 1 modifier, 2 color, 4 fontSize, 5 fontStyle, 6 fontWeight,
     * 8 letterSpacing, 10 textAlign, 11 lineHeight, 12 overflow, 13 softWrap, 14 maxLines, 15 minLines.
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyleSpec?, fontWeight: Weights?,
        letterSpacing: Long, textDecoration: Any?, textAlign: TextAlignSpec?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, c: RealComposer, changed: Int, changed1: Int, mask: Int,
    ) = styled(AnnotatedString(text), modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, c, mask)

    /** Text(AnnotatedString): the same numbering, without textAlign in the call. */
    @JvmStatic
    fun styledText(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyleSpec?, fontWeight: Weights?,
        letterSpacing: Long, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Any?, onTextLayout: Any?, style: Any?, c: RealComposer, changed: Int, changed1: Int, mask: Int,
    ) = styled(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, null, lineHeight, overflow, softWrap,
        maxLines, minLines, c, mask or (1 shl 10))

    private fun styled(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyleSpec?, fontWeight: Weights?,
        letterSpacing: Long, textAlign: TextAlignSpec?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, c: RealComposer, mask: Int,
    ) {
        val mod = if (bit(mask, 1)) Modifier else modifier.orEmpty()
        val col = if (bit(mask, 2)) Color.Unspecified else color(color)
        val size = if (bit(mask, 4)) TextUnit.Unspecified else fontSize.toInt().sp
        val style = if (bit(mask, 5) || fontStyle == null) null else FontStyle(fontStyle.value)
        val weight = if (bit(mask, 6)) null else fontWeight?.weight
        val spacing = if (bit(mask, 8)) TextUnit.Unspecified else letterSpacing.toInt().sp
        val align = if (bit(mask, 10)) null else textAlign?.let { TextAlign.values().getOrNull(it.value - 1) }
        val height = if (bit(mask, 11)) TextUnit.Unspecified else lineHeight.toInt().sp
        val over = if (bit(mask, 12)) TextOverflow.Clip else overflowOf(overflow)
        val wrap = if (bit(mask, 13)) true else softWrap
        val max = if (bit(mask, 14)) Int.MAX_VALUE else maxLines
        val min = if (bit(mask, 15)) 1 else minLines
        withReal(c) {
            Text(text, mod, col, size, style, weight, null, spacing, null, align, height, over, wrap, max, min)
        }
    }
}

/** The content scale of an image. */
enum class ScaleMode(internal val scale: ContentScale) { CROP(ContentScale.Crop), FIT(ContentScale.Fit) }

object ScaleModes {
    @JvmField val CROP = ScaleMode.CROP
    @JvmField val FIT = ScaleMode.FIT
}

object RemoteImages {
    /** An image from the app's assets (the path under "/"); nothing is drawn when it cannot be read. */
    @JvmStatic
    fun show(path: String, contentDescription: String?, size: Int?, modifier: Modifier, scale: ScaleMode, c: RealComposer, changed: Int, mask: Int) =
        withReal(c) { AssetImage(path, contentDescription, size, modifier, scale.scale) }
}

// Stand-in: Compose and stdlib pieces under the names ComposableLambdaImpl calls: layout scopes (BoxWithConstraints,
// Column, AnimatedVisibility, AnimatedContent), boxed Dp, offset/clip/maxOf/coerceIn, Box, the material Slider and its
// colours, ranges, effects (LaunchedEffect, DisposableEffect, rememberCoroutineScope), derivedStateOf, an Offset
// Animatable, Android text font resolution and its typeface span, and pointerInput tap/press handling.
package unnamed

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Slider
import androidx.compose.material.SliderColors
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composer as RealComposer

/** BoxWithConstraintsScope; maxWidth() in dp. */
class ConstraintsScope(val scope: BoxWithConstraintsScope) {
    fun maxWidth(): Float = scope.maxWidth.value
}

/** ColumnScope as a content lambda receives it. */
class ContentScope(val scope: ColumnScope)

/** AnimatedVisibilityScope as AnimatedVisibility's content receives it. */
class VisibilityScope(val scope: AnimatedVisibilityScope)

/** AnimatedContentScope (an AnimatedVisibilityScope) as AnimatedContent's content receives it. */
class TransitionScope(val scope: AnimatedVisibilityScope)

/** A boxed Dp. */
class DpValue(@JvmField val value: Float) : Comparable<DpValue> {
    override fun compareTo(other: DpValue) = value.compareTo(other.value)
}

object LayoutUtils {
    /** maxOf(a, b). */
    @JvmStatic fun <T : Comparable<T>> maxOf(a: T, b: T): T = if (a >= b) a else b

    /** Modifier.offset(x.dp, y.dp). */
    @JvmStatic fun offset(m: Modifier, x: Float, y: Float): UiModifier = m.offset(x.dp, y.dp).ui()

    /** coerceIn(min, max). */
    @JvmStatic fun coerceIn(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)
}

object DrawModifiers {
    /** clip(shape). */
    @JvmStatic fun clip(m: Modifier, shape: Shape): UiModifier = m.clip(shape).ui()
}

object ColorUtils {
    /** Color.copy(alpha). */
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = ColorMath.blend(alpha, color)
}

object BoxComposables {
    /** Box(modifier). */
    @JvmStatic fun box(m: Modifier, c: RealComposer, changed: Int) = withReal(c) { Box(m) }
}

/** kotlin.ranges.ClosedFloatingPointRange under its renamed name. */
interface ClosedFloatingRange<T : Comparable<T>> : ClosedFloatingPointRange<T>

/** start..endInclusive of doubles. */
class DoubleRange(override val start: Double, override val endInclusive: Double) : ClosedFloatingRange<Double> {
    override fun lessThanOrEquals(a: Double, b: Double) = a <= b
}

/** start..endInclusive of floats. */
class FloatInterval(override val start: Float, override val endInclusive: Float) : ClosedFloatingRange<Float> {
    override fun lessThanOrEquals(a: Float, b: Float) = a <= b
}

/** kotlin.collections.EmptyMap. */
object EmptyMap : Map<String, String> by emptyMap()

object SliderStyles {
    /** SliderDefaults.colors(thumbColor, activeTrackColor, inactiveTrackColor). */
    @JvmStatic fun colors(thumb: Long, activeTrack: Long, inactiveTrack: Long, c: RealComposer): SliderColors = withReal(c) {
        SliderDefaults.colors(thumbColor = Color(thumb.toULong()), activeTrackColor = Color(activeTrack.toULong()),
            inactiveTrackColor = Color(inactiveTrack.toULong()))
    }
}

object SliderComposables {
    /**
     * Slider(value, onValueChange, modifier, enabled, valueRange, steps, colors, interactionSource). The default mask's
     * bits 2 (modifier), 3 (enabled: true) and 5 (steps: 0) take the defaults.
     */
    @JvmStatic
    fun slider(
        value: Float, onValueChange: Invokable, modifier: Modifier?, enabled: Boolean, valueRange: ClosedFloatingPointRange<Float>,
        steps: Int, colors: SliderColors?, interactionSource: MutableInteractionSource?, c: RealComposer, changed: Int, mask: Int,
    ) = withReal(c) {
        Slider(
            value, { onValueChange.invoke(it) }, if (mask and 4 != 0) Modifier else modifier ?: Modifier, mask and 8 != 0 || enabled,
            valueRange, if (mask and 32 != 0) 0 else steps, interactionSource = interactionSource ?: remember { MutableInteractionSource() },
            colors = colors ?: SliderDefaults.colors(),
        )
    }
}

/** A State (or MutableState) as the Java files type it; setValue writes through when the state is mutable. */
class ObservableValue(private val state: State<Any?>) : MutableState<Any?> {
    override var value: Any?
        get() = state.value
        @Suppress("UNCHECKED_CAST")
        set(v) { (state as MutableState<Any?>).value = v }

    override fun component1(): Any? = value

    override fun component2(): (Any?) -> Unit = { value = it }
}

/** MutableFloatState: get and set. */
class FloatValue(initial: Float) {
    private val state = androidx.compose.runtime.mutableFloatStateOf(initial)

    fun get(): Float = state.floatValue

    fun set(value: Float) { state.floatValue = value }
}

object StateFactory {
    /** derivedStateOf(block). */
    @JvmStatic fun derivedState(block: ComposableBlock): ObservableValue = ObservableValue(derivedStateOf { block.run() })
}

/**
 * A CoroutineScope as rememberCoroutineScope hands it out. It stays the scope's RememberObserver, so the composer
 * that remembers it cancels the scope when the content leaves the composition.
 */
class CoroutineScopeHandle(scope: CoroutineScope) :
    CoroutineScope by scope, androidx.compose.runtime.RememberObserver by (scope as androidx.compose.runtime.RememberObserver)

object Effects {
    /** LaunchedEffect(key) running the block's suspend body. */
    @JvmStatic fun launchedEffect(block: ComposableFunction, c: RealComposer, key: Any?) = withReal(c) {
        LaunchedEffect(key) { (block as SuspendBlock).run(this) }
    }

    /** rememberCoroutineScope's value (the caller keeps it in its own slot). */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic fun rememberCoroutineScope(c: RealComposer): CoroutineScopeHandle = CoroutineScopeHandle(
        androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, ComposerDelegate.real(c)))

    /** DisposableEffect(key): the effect returns the DisposableEffectResult. */
    @JvmStatic fun disposableEffect(key: Any?, effect: Invokable, c: RealComposer) = withReal(c) {
        DisposableEffect(key) { effect.invoke(this) as DisposableEffectResult }
    }
}

object AnimationDefaults {
    /** Offset.VectorConverter. */
    @JvmField val CONVERTER = ValueConverter(Offset.VectorConverter)

    /** The Offset visibility threshold (0.01, 0.01), packed. */
    @JvmField val VISIBILITY_THRESHOLD: Long = packOffset(Offset(0.01f, 0.01f))
}

/** A TwoWayConverter of Offset. */
class ValueConverter(val converter: TwoWayConverter<Offset, AnimationVector2D>)

internal fun packOffset(o: Offset): Long = OriginPacker.pack(o.x, o.y)

internal fun unpackOffset(p: PackedOffset) = Offset(PackedOffset.xOf(p.packedValue), PackedOffset.yOf(p.packedValue))

/** Animatable(initial, converter, visibilityThreshold) of an Offset; state is its value as a State. */
class AnimatedValue(initial: PackedOffset, converter: ValueConverter, threshold: PackedOffset, mask: Int) {
    private val animatable = Animatable(unpackOffset(initial), converter.converter, unpackOffset(threshold))

    @JvmField val state = AnimationStateHolder { PackedOffset(packOffset(animatable.value)) }

    suspend fun animateTo(target: PackedOffset) { animatable.animateTo(unpackOffset(target)) }
}

/** The animation's current value, read as a snapshot state. */
class AnimationStateHolder(private val read: () -> PackedOffset) {
    val value: PackedOffset get() = read()
}

/** Reads the animation's current value (kind 2). */
class StateReader(private val state: AnimationStateHolder, kind: Byte) : ComposableBlock {
    override fun run(): Any = state.value
}

/** Android text: the paragraph's font resolver. */
class TextLayoutContext(@JvmField val resolver: Any)

/** The resolver state: the family resolver and the last font-loading result. */
class TypefaceResolver(@JvmField val fontFamilyResolver: Any, @JvmField var resolvedState: TypefaceResultHolder?)

/** FontFamily by its platform name (null is the default family). */
class FontFamily(@JvmField val name: String?)

/** FontStyle(value): 0 normal, 1 italic. */
class FontStyle(@JvmField val value: Int)

/** FontSynthesis(value). */
class FontSynthesis(@JvmField val value: Int)

/** SpanStyle's font fields. */
class SpanStyle(
    @JvmField val fontFamily: FontFamily?, @JvmField val fontWeight: FontWeight?, @JvmField val fontStyle: FontStyle?,
    @JvmField val fontSynthesis: FontSynthesis?,
)

/** TypefaceResult: value is the typeface (or, while a font loads, the typeface shown meanwhile). */
open class TypefaceResult(@JvmField val value: Any)

/** TypefaceResult.Immutable: a typeface that is final. */
class ImmutableTypefaceResult(value: Any) : TypefaceResult(value)

/** The state holder of a result still loading, linked to the one before it; resolved is the result's value now. */
class TypefaceResultHolder(result: Any, @JvmField val previous: TypefaceResultHolder?) {
    @JvmField val resolved: Any = (result as TypefaceResult).value
}

/** FontFamily.Resolver on Android: the platform typeface of the family, weight and style. */
class FontFamilyResolver {
    fun resolve(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): TypefaceResult =
        ImmutableTypefaceResult(Typeface.create(Typeface.create(family?.name, Typeface.NORMAL), weight.weight.weight, style == 1))
}

/** A span that draws its text in the typeface. */
class CustomTypefaceSpan(@JvmField val typeface: Typeface, kind: Byte) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) { paint.typeface = typeface }

    override fun updateMeasureState(paint: TextPaint) { paint.typeface = typeface }
}

/** On leaving the composition (kind 10) a press still pending is cancelled in the interaction source. */
class DisposableEffectCallback(kind: Byte, private val pending: MutableState<Any?>, private val source: Any?, unused: Boolean) :
    Invokable {
    override fun invoke(scope: Any?): Any = (scope as androidx.compose.runtime.DisposableEffectScope).onDispose {
        val press = pending.value as? PressInteraction.Press
        if (press != null) {
            (source as? MutableInteractionSource)?.tryEmit(PressInteraction.Cancel(press))
            pending.value = null
        }
    }
}

/**
 * The tap/press gesture: a press is emitted to the interaction source and kept pending until it is released
 * (Release) or cancelled (Cancel); a tap calls the latest callback with its position.
 */
class PointerGestureHandler(
    private val scope: CoroutineScopeHandle, private val pending: MutableState<Any?>, private val source: Any?,
    private val callback: State<Any?>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val interactions = source as? MutableInteractionSource
        detectTapGestures(
            onPress = { offset ->
                val press = PressInteraction.Press(offset)
                pending.value = press
                scope.launch { interactions?.emit(press) }
                val released = tryAwaitRelease()
                pending.value = null
                scope.launch { interactions?.emit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press)) }
            },
            onTap = { offset -> (callback.value as? Invokable)?.invoke(packOffset(offset)) },
        )
    }
}

object PointerInputModifiers {
    /** pointerInput(key, handler). */
    @JvmStatic fun pointerInput(m: Modifier, key: Any?, handler: PointerInputEventHandler): UiModifier = m.pointerInput(key, handler).ui()
}

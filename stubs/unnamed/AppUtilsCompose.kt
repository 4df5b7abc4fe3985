// Stand-in: the Compose runtime, ui and foundation pieces AppUtils calls in compiled form (node setters, Updater, layout
// policies, arrangements, alignments, modifiers, shapes, Text, state, effects, composable lambdas) under its renamed names,
// handing on to the real Compose desktop API.
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.Composer as RealComposer

private fun masked(mask: Int, i: Int) = mask and (1 shl i) != 0

/** Function0 as AppUtils names it (callbacks); m() is invoke(). */
fun interface n32 : () -> Any? {
    fun m(): Any?
    override fun invoke(): Any? = m()
}

/** Function2 as AppUtils names it (composable lambdas called with (composer, changed), suspend blocks, factories). */
fun interface b42 {
    fun J(a: Any?, b: Any?): Any?
}

/** A composable content lambda: J(composer, changed). */
fun interface tm0 : b42

/** Function1 as AppUtils names it (read observers, dispose effects). */
fun interface q32 : (Any?) -> Any? {
    fun k(value: Any?): Any?
    override fun invoke(p1: Any?): Any? = k(p1)
}

/** The read-observer type handed to the snapshot helpers: the same Function1. */
fun interface sa1 : q32

/** A suspend block that AppUtils' lambda classes carry; ac.i runs it in a LaunchedEffect. */
interface SuspendBlock {
    suspend fun run(scope: CoroutineScope)
}

/** The restart scope: d is the restart lambda, read when the runtime recomposes the group. */
class dx4(scope: androidx.compose.runtime.ScopeUpdateScope) {
    @JvmField var d: Any? = null

    init {
        scope.updateScope { c, changed -> (d as b42).J(Composer.of(c), changed) }
    }
}

/** A CompositionLocalMap as AppUtils types it; equal when the maps are. */
class af4(@JvmField val map: CompositionLocalMap) {
    override fun equals(other: Any?) = other is af4 && other.map == map
    override fun hashCode() = map.hashCode()
}

/** One of ComposeUiNode's setters. */
class hm internal constructor(internal val slot: ComposeSlot)

object y63 {
    @JvmField val m0 = n21()
}

/** ComposeUiNode.Companion; only its presence is checked. */
object kn0 {
    @JvmField val d: Any = Checks
}

/** Composer.Empty as AppUtils compares it. */
object qn0 {
    @JvmField val a = bh6(0.toByte())
}

object c76 {
    /** Updater.set: applies the setter when the node is new or the value differs from the last one. */
    @JvmStatic
    fun d(setter: hm, c: q52, value: Any?) {
        val real = ComposerDelegate.real(c)
        if (real.inserting || real.rememberedValue() != value) {
            real.updateRememberedValue(value)
            val applied: Any? = if (value is af4) ScopeSnapshot(value.map) else value
            real.apply(applied, setter.slot.setter)
        }
    }

    /** The step after the key hash in Layout; the desktop runtime's SetCompositeKeyHash already covers it. */
    @JvmStatic
    fun c(c: q52) = Unit
}

object rt0 {
    /** Sets the composite key hash on the current node when it is new or changed. */
    @JvmStatic
    fun p(keyHash: Int, c: q52, setter: hm, same: q52) = c76.d(setter, c, keyHash)

    /** Stores and applies the key hash (the caller checked that it changed). */
    @JvmStatic
    fun o(keyHash: Int, c: q52, value: Int, setter: hm) {
        val real = ComposerDelegate.real(c)
        real.updateRememberedValue(keyHash)
        real.apply(value, setter.slot.setter)
    }

    /** a + b + c. */
    @JvmStatic
    fun i(a: String, b: String, c: String): String = a + b + c
}

object s20 {
    /** materializeModifier. */
    @JvmStatic
    fun A(c: q52, modifier: Modifier): Modifier = ComposeInternals.materialize(c, modifier)
}

/** Alignment.Horizontal, Alignment.Vertical and Alignment as AppUtils types them. */
class z00 internal constructor(val alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment
class a10 internal constructor(val alignment: Alignment.Vertical) : Alignment.Vertical by alignment
class b10 internal constructor(val alignment: Alignment) : Alignment by alignment

/** Alignments, and the never-equal mutation policy (c0). */
class h50 private constructor() : SnapshotMutationPolicy<Any?> by neverEqualPolicy() {
    companion object {
        @JvmField val L = z00(Alignment.Start)
        @JvmField val I = a10(Alignment.Top)
        @JvmField val J = a10(Alignment.CenterVertically)
        @JvmField val z = b10(Alignment.TopStart)
        @JvmField val c0 = h50()
    }
}

/** The spacing-alignment lambda of Arrangement.spacedBy (kind 5: none); also the holder of the IllegalStateException thrower. */
class h(@JvmField val kind: Byte) {
    companion object {
        @JvmStatic fun r(message: String): Nothing = throw IllegalStateException(message)
    }
}

/** Arrangement.spacedBy(space) for a Column or a Row. */
class fl(private val space: Float, private val rtlMirror: Boolean, alignment: h) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp) {
    override fun equals(other: Any?) = other is fl && other.space == space && other.rtlMirror == rtlMirror
    override fun hashCode() = space.hashCode()
}

/** Arrangement.Start. */
class cl internal constructor() : Arrangement.Horizontal by Arrangement.Start

/** The measure policies of a Column, a Row and a Box. */
class lk0(policy: MeasurePolicy) : PolicyRef(policy)
class h55(policy: MeasurePolicy) : PolicyRef(policy)
class km3(policy: MeasurePolicy) : PolicyRef(policy)

object jk0 {
    /** columnMeasurePolicy. */
    @JvmStatic
    fun a(arrangement: Any, alignment: z00, c: q52, changed: Int) =
        lk0(ComposeInternals.columnPolicy(arrangement as Arrangement.Vertical, alignment, c))
}

object g55 {
    /** rowMeasurePolicy. */
    @JvmStatic
    fun a(arrangement: Any, alignment: a10, c: q52, changed: Int) =
        h55(ComposeInternals.rowPolicy(arrangement as Arrangement.Horizontal, alignment, c))
}

object d30 {
    /** The Box measure policy. */
    @JvmStatic
    fun c(alignment: b10, propagateMinConstraints: Boolean) = km3(ComposeInternals.boxPolicy(alignment, propagateMinConstraints))

    /** An empty Box. */
    @JvmStatic
    fun a(modifier: Modifier, c: q52, changed: Int) = withReal(c) { Box(modifier) }
}

/** Arrangements and the graphics layer. */
object sy2 {
    @JvmField val a = cl()
    @JvmField val b: Arrangement.Horizontal = Arrangement.SpaceBetween
    @JvmField val c: Arrangement.Vertical = Arrangement.Top

    /** graphicsLayer with its defaults; AppUtils sets only the shape and clip (mask bits 6 and 7 clear). */
    @JvmStatic
    fun B(
        m: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float, shadow: Long,
        shape: Shape?, clip: Boolean, ambient: Long, spot: Long, mask: Int,
    ): Modifier = m.graphicsLayer(
        shape = if (masked(mask, 11) || shape == null) RectangleShape else shape,
        clip = if (masked(mask, 12)) false else clip,
    )
}

/** A Shape as AppUtils types it. */
open class sg5 internal constructor(shape: Shape) : Shape by shape

/** The rectangle shape. */
class cc2 internal constructor() : sg5(RectangleShape)

object y45 {
    /** RoundedCornerShape(radius.dp). */
    @JvmStatic fun b(radius: Float) = sg5(RoundedCornerShape(radius.dp))

    /** The pill: RoundedCornerShape(50%). */
    @JvmStatic fun a() = sg5(CircleShape)
}

object u87 {
    @JvmStatic fun W(m: Modifier, all: Float) = m.padding(all.dp)

    @JvmStatic fun X(m: Modifier, horizontal: Float, vertical: Float) = m.padding(horizontal.dp, vertical.dp)

    /** padding(horizontal, vertical) with defaults: bit 0 horizontal, bit 1 vertical. */
    @JvmStatic fun Y(m: Modifier, horizontal: Float, vertical: Float, mask: Int) =
        m.padding(if (masked(mask, 0)) 0.dp else horizontal.dp, if (masked(mask, 1)) 0.dp else vertical.dp)

    /** padding(start, top, end, bottom) with defaults: bits 0-3. */
    @JvmStatic fun Z(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = m.padding(
        if (masked(mask, 0)) 0.dp else start.dp, if (masked(mask, 1)) 0.dp else top.dp,
        if (masked(mask, 2)) 0.dp else end.dp, if (masked(mask, 3)) 0.dp else bottom.dp,
    )
}

/** Modifier.fillMaxSize() as AppUtils types it. */
class qu1 internal constructor() : Modifier by Modifier.fillMaxSize()

object wj5 {
    @JvmField val c = qu1()

    /** fillMaxWidth(fraction). */
    @JvmStatic fun c(m: Modifier, fraction: Float) = m.fillMaxWidth(fraction)

    /** height(dp). */
    @JvmStatic fun d(m: Modifier, height: Float) = m.height(height.dp)
}

object fy6 {
    /** alpha. */
    @JvmStatic fun l(m: Modifier, alpha: Float) = m.alpha(alpha)

    /** rememberScrollState. */
    @JvmStatic fun R(c: q52): ScrollState = withReal(c) { rememberScrollState() }

    /** verticalScroll(state, enabled). */
    @JvmStatic fun S(m: Modifier, state: Any, enabled: Boolean) = m.verticalScroll(state as ScrollState, enabled)
}

/** RowScope.weight(weight, fill) as an element. */
class n73(weight: Float, fill: Boolean) : Modifier by WeightSpec(weight, fill)

/** The Row scope. */
class j55 private constructor() {
    fun a(m: Modifier, weight: Float): Modifier = m.then(WeightSpec(weight, true))

    companion object {
        @JvmField val a = j55()
    }
}

object zl2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}

object n16 {
    /** n.sp, kept as the number of sp. */
    @JvmStatic fun d(sp: Int): Long = sp.toLong()
}

object h12 {
    @JvmField val B: FontWeight = FontWeight.Medium
    @JvmField val C: FontWeight = FontWeight.Bold
}

object i06 {
    /** Text, the mask numbered as the library's parameters (see TextLabels.text). */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, c: q52, changed: Int, changed1: Int, mask: Int,
    ) {
        val mod = if (masked(mask, 1)) Modifier else modifier ?: Modifier
        val col = if (masked(mask, 2)) Color.Unspecified else Color(color.toULong())
        val size = if (masked(mask, 4)) androidx.compose.ui.unit.TextUnit.Unspecified else androidx.compose.ui.unit.TextUnit(fontSize.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp)
        val weight = if (masked(mask, 6)) null else fontWeight
        val wrap = if (masked(mask, 13)) true else softWrap
        val max = if (masked(mask, 14)) Int.MAX_VALUE else maxLines
        val min = if (masked(mask, 15)) 1 else minLines
        withReal(c) { androidx.compose.material.Text(text, mod, col, size, fontWeight = weight, softWrap = wrap, maxLines = max, minLines = min) }
    }
}

object bm3 {
    /** collectAsState. */
    @JvmStatic
    fun q(flow: Any, c: q52): State<*> = withReal(c) { (flow as StateFlow<*>).collectAsState() }
}

object or3 {
    /** mutableStateOf. */
    @JvmStatic fun O(value: Any?): MutableState<Any?> = mutableStateOf(value)

    /** rememberUpdatedState. */
    @JvmStatic fun T(value: Any?, c: q52): MutableState<Any?> = withReal(c) { rememberUpdatedState(value) } as MutableState<Any?>
}

/** A snapshot mutable state with the given policy. */
class hd4(initial: Any?, policy: h50) : MutableState<Any?> by mutableStateOf(initial, policy)

object qf7 {
    /** rememberComposableLambda over a (composer, changed) body; the body gets the one unnamed.Composer. */
    @JvmStatic
    fun Z(key: Int, body: b42, c: q52): Any =
        ComposableLambdas.composableLambda(key, { composer: Any?, changed: Any? -> body.J(composer, changed) }, c)

    /** listOf(one). */
    @JvmStatic fun d0(item: Any?): List<Any?> = listOf(item)
}

/** Calls a composable lambda made by qf7.Z (or a tm0) inside a composable. */
@Composable
internal fun callContent(content: Any, c: RealComposer = androidx.compose.runtime.currentComposer) {
    if (content is b42) content.J(Composer.of(c), 0)
    else @Suppress("UNCHECKED_CAST") (content as (RealComposer, Int) -> Any?).invoke(c, 0)
}

/** CompositionLocalProvider; word breaks; lazy; ClassId from a qualified name (one renamed holder). */
object ra0 {
    /** The following word break after offset. */
    @JvmStatic fun Z(offset: Int, text: String): Int {
        val it = java.text.BreakIterator.getWordInstance()
        it.setText(text)
        val next = it.following(offset)
        return if (next == java.text.BreakIterator.DONE) text.length else next
    }

    /** The preceding word break before offset. */
    @JvmStatic fun a0(offset: Int, text: String): Int {
        val it = java.text.BreakIterator.getWordInstance()
        it.setText(text)
        val previous = it.preceding(offset)
        return if (previous == java.text.BreakIterator.DONE) 0 else previous
    }

    /** lazy(mode, initializer). */
    @JvmStatic fun s0(mode: gc3, initializer: () -> Any?): p73 = p73(lazy(LazyThreadSafetyMode.valueOf(mode.name), initializer))

    /** ClassId.fromString("a/b/C.D", isLocal). */
    @JvmStatic fun b0(name: String, isLocal: Boolean): og0 {
        val slash = name.lastIndexOf('/')
        val pkg = if (slash < 0) "" else name.substring(0, slash).replace('/', '.')
        return og0(x12(pkg), x12(name.substring(slash + 1)), isLocal)
    }

    @JvmStatic
    fun M(provided: Any, content: Any, c: q52, changed: Int) = withReal(c) {
        CompositionLocalProvider(provided as ProvidedValue<*>) { callContent(content) }
    }
}

object jx5 {
    /** The text-toolbar-provider local. */
    @JvmField val b = ToolbarLocal()

    class ToolbarLocal internal constructor() {
        internal val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
        fun a(value: Any?): ProvidedValue<*> = local provides value
    }
}

/** Empty map and set as AppUtils types them. */
class lm1 private constructor() : Map<String, String> by emptyMap() {
    companion object {
        @JvmField val x = lm1()
    }
}

object rm1 {
    @JvmField val x: Set<Any?> = emptySet()
}

/** Modifier.clickable(enabled, onClickLabel, onClick). */
internal fun clickableOf(m: Modifier, enabled: Boolean, label: String?, onClick: n32): Modifier =
    m.clickable(enabled = enabled, onClickLabel = label) { onClick.m() }

// Stand-in: the Compose runtime, ui and foundation pieces AppUtils calls in compiled form (node setters, Updater, layout
// policies, arrangements, alignments, modifiers, shapes, Text, state, effects, composable lambdas) under its renamed names,
// handing on to the real Compose desktop API.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.Composer as RealComposer

/** A composable content lambda: J(composer, changed). */
fun interface ComposableContent : b42

/** The read-observer type handed to the snapshot helpers: the same Function1. */
fun interface sa1 : q32

/**
 * A suspend block that AppUtils' lambda classes carry; ComposeCalls.launchedEffect and Effects.launchedEffect run it in a LaunchedEffect.
 * Kind 17 (ComposableLambdaImpl's animated offset) animates its animation to each new value of its target state.
 */
open class SuspendBlock(private val target: Any? = null, private val animation: Any? = null, unused: Any? = null, private val kind: Byte = 0) :
    ComposableFunction {
    open suspend fun run(scope: CoroutineScope) {
        if (kind.toInt() == 17) {
            androidx.compose.runtime.snapshotFlow { (target as androidx.compose.runtime.State<*>).value }
                .collect { (animation as AnimatedValue).animateTo(it as PackedOffset) }
        }
    }

    override fun invoke(scope: Any?, cont: Any?): Any? = startOn(cont) { run(scope as CoroutineScope) }
}

/** The Row scope. */
class j55 private constructor() {
    fun a(m: Modifier, weight: Float): Modifier = m.then(WeightSpec(weight, true))

    companion object {
        @JvmField val a = j55()
    }
}

object bm3 {
    /** collectAsState. */
    @JvmStatic
    fun q(flow: Any, c: UiComposer): State<*> = withReal(c) { (flow as StateFlow<*>).collectAsState() }
}

/** A snapshot mutable state with the given policy. */
class hd4(initial: Any?, policy: h50) : MutableState<Any?> by mutableStateOf(initial, policy as SnapshotMutationPolicy<Any?>)

object qf7 {
    /** listOf(one). */
    @JvmStatic fun d0(item: Any?): List<Any?> = listOf(item)
}

/** Calls a composable lambda made by ComposableLambdas.composableLambda (or a ComposableContent) inside a composable. */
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

    /** ClassId.fromString("a/b/C.D", isLocal). */
    @JvmStatic fun b0(name: String, isLocal: Boolean): og0 {
        val slash = name.lastIndexOf('/')
        val pkg = if (slash < 0) "" else name.substring(0, slash).replace('/', '.')
        return og0(x12(pkg), x12(name.substring(slash + 1)), isLocal)
    }

    @JvmStatic
    fun M(provided: Any, content: Any, c: UiComposer, changed: Int) = withReal(c) {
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

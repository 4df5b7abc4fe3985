// Stand-in: Compose runtime pieces (empty-slot marker, composable lambdas, modifier materializing) under the names the Java files use.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer as RealComposer

/** Runs a composable body on the real composer behind c (the Java files call these helpers in compiled form). */
@Suppress("UNCHECKED_CAST")
internal fun <R> withReal(c: RealComposer, body: @Composable () -> R): R =
    (body as (RealComposer, Int) -> R)(ComposerDelegate.real(c), 0)

/** Composer.Empty as the Java files see it: what a new slot reads. */
open class Marker internal constructor() {
    override fun toString() = "Empty"

    companion object {
        internal val EMPTY: Marker = EmptyMarker()
    }
}

/** The type of Markers.EMPTY under ComposableLambdaImpl's name. */
open class SentinelValue internal constructor() : Marker()

/** The type of Markers.EMPTY under PlayerSelectionContent's name. */
class EmptyMarker internal constructor() : SentinelValue()

object ComposerDefaults {
    @JvmField val EMPTY: EmptyMarker = Marker.EMPTY as EmptyMarker
}

object Markers {
    @JvmField val EMPTY: Marker = Marker.EMPTY
}

/** ComposeUiNode.Companion; only its presence is checked. */
object Checks

object ComposableLambdas {
    /** rememberComposableLambda: the body is handed unnamed.Composer when the runtime calls it. */
    @JvmStatic
    fun composableLambda(key: Int, body: Any, c: RealComposer): Any {
        val block: Any = when (body) {
            is Function3<*, *, *, *> -> { p1: Any?, composer: RealComposer, changed: Int ->
                @Suppress("UNCHECKED_CAST")
                (body as Function3<Any?, Any?, Any?, Any?>).invoke(p1, Composer.of(composer), changed)
            }
            else -> { composer: RealComposer, changed: Int ->
                @Suppress("UNCHECKED_CAST")
                (body as Function2<Any?, Any?, Any?>).invoke(Composer.of(composer), changed)
            }
        }
        return composableLambda(ComposerDelegate.real(c), key, true, block)
    }

    /** updateChangedFlags. */
    @JvmStatic
    fun cachedLambda(flags: Int): Int = ComposeInternals.updateChangedFlags(flags)
}

object ComposeModifiers {
    /** Composer.materializeModifier. */
    @JvmStatic
    fun materialize(c: RealComposer, modifier: Modifier): Modifier = ComposeInternals.materialize(c, modifier)
}

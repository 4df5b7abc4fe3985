// Stand-in: Composer.materializeModifier under its obfuscated name.
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer as RealComposer

object s20 {
    @JvmStatic fun A(c: RealComposer, modifier: Modifier): nw3 = ComposeModifiers.materialize(c, modifier).ref()
}

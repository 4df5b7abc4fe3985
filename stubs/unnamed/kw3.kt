// Stand-in: the Modifier companion (the empty modifier) under its obfuscated name.
package unnamed

import androidx.compose.ui.Modifier

class kw3 private constructor() : nw3, Modifier by Modifier {
    override fun d(other: Modifier): nw3 = other.ref()

    companion object {
        @JvmField val x = kw3()
    }
}

// Stand-in: FontWeight's constants under their obfuscated name.
package unnamed

import androidx.compose.ui.text.font.FontWeight as RealFontWeight

class h12 private constructor(val weight: RealFontWeight) {
    companion object {
        @JvmField val B = h12(RealFontWeight.Medium)
        @JvmField val C = h12(RealFontWeight.SemiBold)
        @JvmField val D = h12(RealFontWeight.Bold)
    }
}

/** TextAlign(value) (3 is Center). */
class nw5(@JvmField val a: Int)

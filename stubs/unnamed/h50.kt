// Stand-in: Alignment's constants under their obfuscated names (z00 horizontal, a10 vertical alignment types); h50 itself
// is neverEqualPolicy.
package unnamed

import androidx.compose.ui.Alignment

class z00 internal constructor(val alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment {
    override fun equals(other: Any?) = other is z00 && other.alignment == alignment
    override fun hashCode() = alignment.hashCode()
}

class a10 internal constructor(val alignment: Alignment.Vertical) : Alignment.Vertical by alignment {
    override fun equals(other: Any?) = other is a10 && other.alignment == alignment
    override fun hashCode() = alignment.hashCode()
}

object h50 : jm5, androidx.compose.runtime.SnapshotMutationPolicy<Any?> by androidx.compose.runtime.neverEqualPolicy() {
    /** equivalent: never. */
    override fun G(a: Any?, b: Any?) = equivalent(a, b)

    /** Alignment.Center. */
    @JvmField val D: Alignment = Alignment.Center

    /** Alignment.Top. */
    @JvmField val I = a10(Alignment.Top)

    /** Alignment.CenterVertically. */
    @JvmField val J = a10(Alignment.CenterVertically)

    /** Alignment.Start. */
    @JvmField val L = z00(Alignment.Start)

    /** Alignment.TopStart (Box). */
    @JvmField val z = b10(Alignment.TopStart)

    /** The never-equal mutation policy. */
    @JvmField val c0: h50 = this
}

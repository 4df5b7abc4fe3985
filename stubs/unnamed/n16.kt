// Stand-in: the sp unit (TextUnit, packed as Compose packs it) under its obfuscated name.
package unnamed

object n16 {
    private const val SP = 0x1_0000_0000L

    /** n.sp. */
    @JvmStatic fun d(sp: Int): Long = c(sp.toDouble())

    /** n.sp. */
    @JvmStatic fun c(sp: Double): Long = SP or (sp.toFloat().toRawBits().toLong() and 0xFFFF_FFFFL)
}

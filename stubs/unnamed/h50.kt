// Stand-in: neverEqualPolicy under its obfuscated name, as the runtime's mutation-policy type (jm5) that
// ParcelableMutableState compares against.
package unnamed

object h50 : jm5, androidx.compose.runtime.SnapshotMutationPolicy<Any?> by androidx.compose.runtime.neverEqualPolicy() {
    /** equivalent: never. */
    override fun G(a: Any?, b: Any?) = equivalent(a, b)

    /** The never-equal mutation policy. */
    @JvmField val c0: h50 = this
}

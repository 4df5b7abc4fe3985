/*
 * Animates the host's animator to amount, passing source either cast to PresetSpec or unchanged.
 */
package unnamed

class FloatUpdater(
    val host: AnimatedHost,
    val amount: Float,
    val source: MotionSpec
) {
    suspend fun `update`(): Any? {
        return host.animator.animateTo(amount, source as PresetSpec)
    }

    suspend fun updateWithSource(): Any? {
        return host.animator.animateTo(amount, source)
    }
}

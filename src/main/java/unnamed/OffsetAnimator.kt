/*
 * Flings a scroll state along its own axis and writes the fling's result into a packed offset
 * holder. The axis component of initialOffset goes through applyDirection into
 * flingBehavior.fling, and the returned value goes through applyDirection again.
 */
package unnamed

class OffsetAnimator(
    private val state: ScrollLogic,
    private val target: LongHolder,
    private val initialOffset: Long
) : suspend (ScrollReceiver) -> Unit {

    override suspend fun invoke(receiver: ScrollReceiver) {
        val ca = ScrollAxis.Horizontal
        val k = this.state
        val nb = FlingScope(k, receiver, 1.toByte())
        val c = k.flingBehavior
        val vx = this.target
        // The target's value is read before the fling, so copy starts from the value held
        // beforehand.
        val l = vx.value
        val d = k.axis
        val l1 = this.initialOffset
        // Fling along the scroll axis only, then write the consumed amount back on that axis
        val e = k.applyDirection(if (d == ca) PackedOffset.xOf(l1) else PackedOffset.yOf(l1))
        val o = c.fling(nb, e)
        val k1 = k
        val e1 = k1.applyDirection(o.toFloat())
        vx.value = if (k.axis == ca) PackedOffset.copy(l, e1, 0.0f, 2) else PackedOffset.copy(l, 0.0f, e1, 1)
    }
}

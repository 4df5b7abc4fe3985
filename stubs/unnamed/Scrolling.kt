// Stand-in: Compose foundation's ScrollingLogic fling pieces under the renamed names OffsetAnimator uses (the logic's
// fling behaviour, axis and direction, the reversing scroll scope, the velocity holder, packed velocities); the fling
// itself is the real FlingBehavior.performFling.
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope

typealias ScrollReceiver = ScrollScope
typealias ScrollAxis = Orientation

/** ScrollingLogic: its fling behaviour, its axis and whether the direction is reversed. */
class ScrollLogic(val flingBehavior: FlingBehavior, val axis: Orientation, private val reverseDirection: Boolean) {
    fun applyDirection(value: Float) = if (reverseDirection) -value else value
}

/** The velocity the fling leaves, packed. */
class LongHolder(var value: Long)

/** The fling's scroll scope (kind 1): scrolls the receiver in the logic's direction and answers in it. */
class FlingScope(private val logic: ScrollLogic, private val receiver: ScrollScope, kind: Byte) : ScrollScope {
    override fun scrollBy(pixels: Float) = logic.applyDirection(receiver.scrollBy(logic.applyDirection(pixels)))
}

/** performFling in scope. */
suspend fun FlingBehavior.fling(scope: ScrollScope, velocity: Float): Float = with(this) { scope.performFling(velocity) }

/** A packed pair of floats (Offset, Velocity): x in the high 32 bits, y in the low. */
class PackedOffset(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic fun xOf(packed: Long) = Float.fromBits((packed shr 32).toInt())

        @JvmStatic fun yOf(packed: Long) = Float.fromBits(packed.toInt())

        /** copy(x, y); mask bit 0 keeps x, bit 1 keeps y. */
        @JvmStatic
        fun copy(packed: Long, x: Float, y: Float, mask: Int): Long {
            val newX = if (mask and 1 != 0) xOf(packed) else x
            val newY = if (mask and 2 != 0) yOf(packed) else y
            return OriginPacker.pack(newX, newY)
        }
    }
}

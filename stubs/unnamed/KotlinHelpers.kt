// Stand-in: kotlin-stdlib helpers (collectionSizeOrDefault, maxOrThrow, unreachable code) under
// the names the chart files call.
package unnamed

object IterableUtils {
    /** The collection's size, or the default for another Iterable. */
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

object ListUtils {
    /** maxOrThrow() of a list of numbers. */
    @JvmStatic fun maxValue(items: List<*>): Double = items.maxOf { (it as Number).toDouble() }

    @JvmStatic fun toSet(items: Iterable<*>): Set<*> = items.toSet()

    @JvmStatic fun first(items: List<*>): Any? = items.first()

    @JvmStatic fun toList(items: Iterable<*>): List<*> = items.toList()
}

object DebugUtils {
    /** The when-branch no value reaches (NoWhenBranchMatchedException). */
    @JvmStatic fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
}

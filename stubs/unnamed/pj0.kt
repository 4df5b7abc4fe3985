// Stand-in: Kotlin's collection helpers and empty collections under their obfuscated names.
package unnamed

object pj0 {
    /** toMutableList(). */
    @JvmStatic fun o1(items: Iterable<Any?>): MutableList<Any?> = items.toMutableList()

    /** contains(element). */
    @JvmStatic fun C0(items: Iterable<Any?>, element: Any?): Boolean = element in items

    @JvmStatic fun g1(items: Iterable<Any?>, comparator: Comparator<Any?>): List<Any?> = items.sortedWith(comparator)

    @JvmStatic fun h1(n: Int, items: Iterable<Any?>): List<Any?> = items.take(n)

    @JvmStatic fun W0(a: Collection<Any?>, b: Iterable<Any?>): List<Any?> = a + b

    @JvmStatic fun q1(items: Iterable<Any?>): Set<Any?> = items.toSet()
}

object bm {
    /** setOf(elements). */
    @JvmStatic fun <T> D0(elements: Array<T>): Set<T> = elements.toSet()

    /** source.copyInto(destination, destinationOffset, startIndex, endIndex). */
    @JvmStatic fun e0(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        source.copyInto(destination, destinationOffset, startIndex, endIndex)
    }
}

/** The empty set. */
class rm1 private constructor() : Set<Int> by emptySet() {
    override fun equals(other: Any?) = other is Set<*> && other.isEmpty()
    override fun hashCode() = 0

    companion object {
        @JvmField val x = rm1()
    }
}

/** The empty map. */
class lm1 private constructor() : Map<String, String> by emptyMap() {
    override fun equals(other: Any?) = other is Map<*, *> && other.isEmpty()
    override fun hashCode() = 0

    companion object {
        @JvmField val x = lm1()
    }
}

object zl2 {
    /** require(false) { message }. */
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}

// Stand-in: Kotlin standard library helpers under the renamed names the project's Java files use.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package unnamed

import kotlinx.serialization.internal.throwMissingFieldException

/** Kotlin's collection helpers. */
object Lists {
    /** chunked(size), as an ArrayList of lists. */
    @JvmStatic fun chunked(items: Iterable<Any?>, size: Int): ArrayList<*> = ArrayList(items.chunked(size))

    /** getOrNull(index), the index first. */
    @JvmStatic fun getOrNull(index: Int, list: List<Any?>?): Any? = list?.getOrNull(index)
}

/** list.indices, iterated as Java reads it. */
class IndexedIterable internal constructor(private val size: Int) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = IndexedIterator(size)
}

class IndexedIterator internal constructor(private val size: Int) : Iterator<Any?> {
    private var next = 0
    @JvmField var hasMore = size > 0

    override fun hasNext() = hasMore

    override fun next(): Any? {
        if (!hasMore) throw NoSuchElementException()
        val index = next++
        hasMore = next < size
        return index
    }
}

object ListFactory {
    /** buildList's result: the built list, read-only. */
    @JvmStatic fun buildList(list: List<*>): List<*> = list.toList()

    /** list.indices. */
    @JvmStatic fun indexed(list: List<Any?>): IndexedIterable = IndexedIterable(list.size)

    /** lazy(mode, initializer). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun lazyOf(mode: LazyMode, initializer: Any): LazyValue = LazyValue(lazy(mode.mode, initializer as () -> Any?))

    /** throwMissingFieldException: the required fields of goldenMask that seen lacks (Island, AchIsland). */
    @JvmStatic fun throwMissingFields(seen: Int, goldenMask: Int, descriptor: kotlinx.serialization.descriptors.SerialDescriptor) =
        throwMissingFieldException(seen, goldenMask, descriptor)
    @JvmStatic fun throwMissingField(seen: Int, goldenMask: Int, descriptor: kotlinx.serialization.descriptors.SerialDescriptor) =
        throwMissingFieldException(seen, goldenMask, descriptor)

    /** A lazy-list item's size along the main axis (height when vertical). */
    @JvmStatic fun mainAxisSizeOf(node: ChildNode, vertical: Boolean): Int =
        if (vertical) (node.size() and 0xffffffffL).toInt() else (node.size() shr 32).toInt()
    /** listOf(items). */
    @JvmStatic fun fromArray(items: Array<Any?>): List<Any?> = items.asList()

    /** listOf(items). */
    @JvmStatic fun R(items: Array<Any?>): List<Any?> = items.asList()

    /** listOf(items). */
    @JvmStatic fun listOf(items: Array<Any?>): List<Any?> = items.asList()

    /** listOf(item). */
    @JvmStatic fun singletonList(item: Any?): List<Any?> = java.util.Collections.singletonList(item)

    /** The index of forEachIndexed ran past Int.MAX_VALUE. */
    @JvmStatic fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /** listOf(items). */
    @JvmStatic fun createList(items: Array<Any?>): List<Any?> = items.asList()
}

object Objects2 {
    /** Intrinsics.areEqual. */
    @JvmStatic fun equal(a: Any?, b: Any?): Boolean = a == b
    @JvmStatic fun equals(a: Any?, b: Any?): Boolean = equal(a, b)
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = equal(a, b)
}

/** Intrinsics.areEqual under the name Island uses. */
object Equality {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = Objects2.equal(a, b)
}

/** emptyList() under the name Island uses. */
object EmptyItemList {
    @JvmField val instance: List<Any?> = emptyList()
}

object Texts {
    @JvmStatic fun isBlank(text: String?): Boolean = text.isNullOrBlank()
}

object Preconditions {
    /** require(false) { message }. */
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

object EmptyArgs {
    /** emptyMap(). */
    @JvmField val INSTANCE: Map<String, String> = emptyMap()
}

// Stand-in: Kotlin standard library helpers under the renamed names the project's Java files use.
package unnamed

/** kotlin.Pair. */
class ic4(@JvmField val a: Any?, @JvmField val b: Any?)

object nl3 {
    /** mapOf(pairs) in the pairs' order. */
    @JvmStatic fun k0(pairs: Array<ic4>): Map<Any?, Any?> = pairs.associate { it.a to it.b }
}

object hr5 {
    /** String.replace(old, new). */
    @JvmStatic fun B0(text: String, old: String, new: String): String = text.replace(old, new)
}

object pp2 {
    /** Null-safe equals. */
    @JvmStatic fun g(a: Any?, b: Any?): Boolean = a == b
}

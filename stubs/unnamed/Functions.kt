// Stand-in: Kotlin's function types under the renamed names the project's Java files use.
package unnamed

/** kotlin.jvm.functions.Function2 as the Java files name it. */
interface ComposableFunction : (Any?, Any?) -> Any?

/** kotlin.jvm.functions.Function1 as the Java files name it. */
fun interface Invokable : (Any?) -> Any?

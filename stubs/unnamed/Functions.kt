// Stand-in: Kotlin's function types under the renamed names the project's Java files use.
package unnamed

/** The kotlin.Function marker as the Java files name it: the common type of their function types. */
interface FunctionMarker : Function<Any?>

/** kotlin.jvm.functions.Function2 as the Java files name it. */
interface ComposableFunction : (Any?, Any?) -> Any?, FunctionMarker

/** kotlin.jvm.functions.Function1 as the Java files name it. */
fun interface Invokable : (Any?) -> Any?, FunctionMarker

// Stand-in: Kotlin's function types under the renamed names the project's Java files use.
package unnamed

/** kotlin.jvm.functions.Function0 as the Java files name it; run() is its body. */
fun interface ComposableBlock : () -> Unit {
    fun run(): Any?

    override fun invoke() {
        run()
    }
}

/** kotlin.jvm.functions.Function2 as the Java files name it. */
interface ComposableFunction : (Any?, Any?) -> Any?

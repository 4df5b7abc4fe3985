// Stand-in: kotlinx.serialization's unknown-field error and Ktor's silent supervisor under the names the project's Java
// files use.
package unnamed

import kotlinx.serialization.SerializationException

object SerializationExceptions {
    @JvmStatic fun throwUnknownField(index: Int): Nothing = throw SerializationException("An unknown field for index $index")

    @JvmStatic fun throwUnknownIndex(index: Int): Nothing = throwUnknownField(index)

    @JvmStatic fun unknownIndex(index: Int): Nothing = throwUnknownField(index)
}

object LibraryFunctions {
    /** Ktor's SilentSupervisor: the supervisor job with its exception handler. */
    @JvmStatic fun createHttpClient(config: ClientEngineConfig, policy: RetryPolicy): kotlin.coroutines.CoroutineContext =
        config.job + policy
}

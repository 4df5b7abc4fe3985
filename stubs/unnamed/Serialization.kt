// Stand-in: kotlinx.serialization helpers under the names the project's Java files use.
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/** String's serializer. */
object EmptyMessageSource : KSerializer<String> by String.serializer()

object SerializerUtils {
    @JvmStatic fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}

object SerializationExceptions {
    @JvmStatic fun throwUnknownField(index: Int): Nothing = throw SerializationException("An unknown field for index $index")

    @JvmStatic fun throwUnknownIndex(index: Int): Nothing = throwUnknownField(index)

    @JvmStatic fun unknownIndex(index: Int): Nothing = throwUnknownField(index)
}

object LibraryFunctions {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun getNullable(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable

    /** Ktor's SilentSupervisor: the supervisor job with its exception handler. */
    @JvmStatic fun createHttpClient(config: ClientEngineConfig, policy: RetryPolicy): kotlin.coroutines.CoroutineContext =
        config.job + policy
}

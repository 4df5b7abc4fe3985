// Stand-in: kotlinx.serialization helpers under the names the project's Java files use.
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** The @Serializable marker. */
annotation class dd5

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

object fz4 {
    /** Throws for the required fields (goldenMask) missing from seen. */
    @JvmStatic fun n0(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) = throwMissingFieldException(seen, goldenMask, descriptor)

    /** List.lastIndex. */
    @JvmStatic fun H(list: List<*>): Int = list.size - 1

    /** requireCoordinator(kind) of a node: its draw-invalidation handle. */
    @JvmStatic fun g0(node: mi1, kind: Int) = DrawInvalidator(node)
    /** list.indices. */
    @JvmStatic fun F(items: Collection<Any?>): Iterable<Int> = items.indices

    /** listOf(elements). */
    @JvmStatic fun <T> R(elements: Array<T>): List<T> = elements.asList()

    /** The index overflowed while iterating. */
    @JvmStatic fun m0(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

object l87 {
    /** onFocusChanged(handler) (Compose, under the same renamed holder). */
    @JvmStatic fun N(m: androidx.compose.ui.Modifier, onFocus: f3): androidx.compose.ui.Modifier = focusChanged(m, onFocus)
}

object LibraryFunctions {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun getNullable(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable

    /** Ktor's SilentSupervisor: the supervisor job with its exception handler. */
    @JvmStatic fun createHttpClient(config: ClientEngineConfig, policy: RetryPolicy): kotlin.coroutines.CoroutineContext =
        config.job + policy
}

// Stand-in: kotlinx.serialization helpers under the renamed names the project's Java files use.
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

/** Int's serializer; `a` is the instance. */
object do2 : KSerializer<Int> by Int.serializer() {
    @JvmField val a = this
}

object SerializerUtils {
    @JvmStatic fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}

object SerializationExceptions {
    @JvmStatic fun throwUnknownField(index: Int): Nothing = throw SerializationException("An unknown field for index $index")
}

object fz4 {
    /** Throws for the required fields (goldenMask) missing from seen. */
    @JvmStatic fun n0(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) = throwMissingFieldException(seen, goldenMask, descriptor)

    /** List.lastIndex. */
    @JvmStatic fun H(list: List<*>): Int = list.size - 1

    /** requireCoordinator(kind) of a node: its draw-invalidation handle. */
    @JvmStatic fun g0(node: mi1, kind: Int) = DrawInvalidator(node)
}

// Stand-in: kotlinx.serialization's plugin-facing types (KSerializer, descriptors, decoders, encoders, built-in serializers)
// under the names the project's hand-written Java serializers use; each hands on to the real kotlinx type.
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class, SealedSerializationApi::class)

package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.KSerializer as KxSerializer
import kotlinx.serialization.descriptors.SerialDescriptor as KxDescriptor
import kotlinx.serialization.encoding.CompositeDecoder as KxCompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder as KxCompositeEncoder
import kotlinx.serialization.encoding.Decoder as KxDecoder
import kotlinx.serialization.encoding.Encoder as KxEncoder
import kotlinx.serialization.internal.GeneratedSerializer as KxGeneratedSerializer

/** A KSerializer of any value. */
interface KSerializer : KxSerializer<Any?>

@Suppress("UNCHECKED_CAST")
class SerializerRef(serializer: KxSerializer<*>) : KSerializer, KxSerializer<Any?> by (serializer as KxSerializer<Any?>)

interface SerialDescriptor : KxDescriptor

/** A plugin-generated serializer written against the wrappers below. */
interface GeneratedSerializer : KxGeneratedSerializer<Any?>, KSerializer {
    fun deserialize(decoder: Decoder): Any?
    fun serialize(encoder: Encoder, value: Any?)
    override fun deserialize(decoder: KxDecoder): Any? = deserialize(Decoder(decoder))
    override fun serialize(encoder: KxEncoder, value: Any?) = serialize(Encoder(encoder), value)
    override fun typeParametersSerializers(): Array<KxSerializer<*>> = emptyArray()
}

/**
 * Unlike the kotlinx Decoder, this one offers only beginStructure, so a serializer written against
 * it can decode a structure but not a bare primitive value.
 */
class Decoder(private val decoder: KxDecoder) {
    fun beginStructure(descriptor: SerialDescriptor) = CompositeDecoder(decoder.beginStructure(descriptor))
}

class CompositeDecoder(private val decoder: KxCompositeDecoder) {
    fun decodeElementIndex(descriptor: SerialDescriptor) = decoder.decodeElementIndex(descriptor)
    fun decodeStringElement(descriptor: SerialDescriptor, index: Int) = decoder.decodeStringElement(descriptor, index)
    fun decodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: KSerializer, previous: Any?) =
        decoder.decodeNullableSerializableElement(descriptor, index, serializer, previous)
    fun endStructure(descriptor: SerialDescriptor) = decoder.endStructure(descriptor)
}

class Encoder(private val encoder: KxEncoder) {
    fun beginStructure(descriptor: SerialDescriptor) = CompositeEncoder(encoder.beginStructure(descriptor))
}

/**
 * The kotlinx shouldEncodeElementDefault takes the element's index, but e always passes 0, so a
 * format that answers per element is asked about the first element whatever element the caller
 * means.
 */
class CompositeEncoder(private val encoder: KxCompositeEncoder) {
    /** shouldEncodeElementDefault: whether elements equal to their default are written. */
    fun e(descriptor: SerialDescriptor) = encoder.shouldEncodeElementDefault(descriptor, 0)
    fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) = encoder.encodeStringElement(descriptor, index, value)
    fun encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: KSerializer, value: Any?) =
        encoder.encodeNullableSerializableElement(descriptor, index, serializer, value)
    fun endStructure(descriptor: SerialDescriptor) = encoder.endStructure(descriptor)
}

object StringSerializer : KSerializer by SerializerRef(String.serializer())
object IntSerializer : KSerializer by SerializerRef(Int.serializer())
object BooleanSerializer : KSerializer by SerializerRef(Boolean.serializer())

object SharedUtils {
    @JvmStatic fun nullable(serializer: KSerializer): KSerializer = SerializerRef((serializer as KxSerializer<Any>).nullable)

    // androidx.core CamUtils' constants: the D65 white point, the CAM16 matrices and L* 50's luminance.
    @JvmField val whitePoint = floatArrayOf(95.047f, 100.0f, 108.883f)
    @JvmField val xyzToCam16Rgb = arrayOf(floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f), floatArrayOf(-0.002079f, 0.048952f, 0.953127f))
    @JvmField val cam16RgbToXyz = arrayOf(floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
        floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f), floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f))

    /** Y of L* 50. */
    @JvmStatic fun backgroundLuminance(): Float = ColorMath.yFromLstar(50f)
}

object Intrinsics {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = Objects2.equal(a, b)
}

// Stand-in: kotlin-stdlib (preconditions, strings, collections, kotlin.time units), kotlinx.coroutines (flows, produceState),
// kotlin-reflect internals (metadata protobuf, type checker, resolver contexts), Compose pointer/geometry/lazy-list pieces and
// Play services / googleid types, under the names CommonUtils uses. Each does what its library does, on plain values.
package unnamed

import android.net.Uri
import android.os.Bundle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

/** Kotlin's precondition failures; an instance (kind 5) is the start alignment of a spacedBy arrangement. */
class Failures(@JvmField val kind: Byte) {
    companion object {
        @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
        @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
        @JvmStatic fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()
        @JvmStatic fun indexOutOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)
    }
}

object ErrorMessages {
    @JvmStatic fun fail(value: Any?, prefix: String): Nothing = throw IllegalStateException(prefix + value)
}

object ArgumentChecks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

object CollectionErrors {
    @JvmStatic fun indexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

object StringUtils {
    @JvmStatic fun substringBefore(text: String, delimiter: Char): String = text.substringBefore(delimiter)
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()

    /** text without a leading prefix; the prefix comes first. */
    @JvmStatic fun removePrefix(prefix: String, text: String): String = text.removePrefix(prefix)
}

object NumberParsing {
    /** The radix comes first. */
    @JvmStatic fun toLongOrNull(radix: Int, text: String): Long? = text.toLongOrNull(radix)
}

object CollectionUtils {
    @JvmStatic fun chunked(items: Iterable<Any?>, size: Int): ArrayList<*> = ArrayList(items.chunked(size))
    @JvmStatic fun getOrNull(index: Int, list: List<Any?>): Any? = list.getOrNull(index)
    @JvmStatic fun toSet(items: Iterable<Any?>): Set<Any?> = items.toSet()
}

object CollectionSizes {
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

object EmptyLists {
    @JvmField val INSTANCE: List<Any?> = emptyList()
}

/** kotlin.time's DurationUnit, in its order, with its TimeUnit. */
enum class TimeScale(@JvmField val timeUnit: java.util.concurrent.TimeUnit) {
    NANOSECONDS(java.util.concurrent.TimeUnit.NANOSECONDS),
    MICROSECONDS(java.util.concurrent.TimeUnit.MICROSECONDS),
    MILLISECONDS(java.util.concurrent.TimeUnit.MILLISECONDS),
    SECONDS(java.util.concurrent.TimeUnit.SECONDS),
    MINUTES(java.util.concurrent.TimeUnit.MINUTES),
    HOURS(java.util.concurrent.TimeUnit.HOURS),
    DAYS(java.util.concurrent.TimeUnit.DAYS),
}

/** The overflow limit of decimal digits for a Long: value × 10 + digit stays in range. */
class DigitLimit private constructor(@JvmField val maxQuotient: Long, @JvmField val maxLastDigit: Int) {
    companion object {
        @JvmField val LONG = DigitLimit(Long.MAX_VALUE / 10, (Long.MAX_VALUE % 10).toInt())
    }
}

/** kotlin.time.Duration on its raw (packed) value: the stdlib does the arithmetic. */
object Durations {
    private const val MAX_NANOS = 4611686018426999999L
    private const val MAX_MILLIS = 4611686018427387903L

    @JvmField val INFINITE: Long = (MAX_MILLIS shl 1) + 1

    @JvmStatic fun plus(a: Long, b: Long): Long = raw(duration(a) + duration(b))

    @JvmStatic fun negate(a: Long): Long = raw(-duration(a))

    private fun duration(raw: Long): Duration = if (raw and 1L == 0L) (raw shr 1).nanoseconds else (raw shr 1).milliseconds

    private fun raw(d: Duration): Long = when {
        d == Duration.INFINITE -> INFINITE
        d == -Duration.INFINITE -> ((-MAX_MILLIS) shl 1) + 1
        d.inWholeNanoseconds in -MAX_NANOS..MAX_NANOS -> d.inWholeNanoseconds shl 1
        else -> (d.inWholeMilliseconds shl 1) + 1
    }
}

object RangeUtils {
    @JvmStatic fun coerceIn(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)
    @JvmStatic fun until(from: Int, to: Int): IntSpan = (from until to).let { IntSpan(it.first, it.last) }

    /** The node's own bounds in its coordinates (the clip flag changes nothing for a node's own size). */
    @JvmStatic fun boundsOf(coords: LayoutCoords, clip: Boolean): BoundsRect =
        BoundsRect(0f, 0f, (coords.size shr 32).toInt().toFloat(), (coords.size and 0xffffffffL).toInt().toFloat())
}

/** An int range's first and last values. */
class IntSpan(@JvmField val first: Int, @JvmField val last: Int)

/** A growable int list (androidx.collection.MutableIntList). */
class IntSeq(capacity: Int) {
    @JvmField var items = IntArray(capacity)
    @JvmField var size = 0

    fun get(index: Int): Int {
        if (index !in 0 until size) throw IndexOutOfBoundsException("Index $index must be in 0..${size - 1}")
        return items[index]
    }

    fun add(value: Int) {
        if (size == items.size) items = items.copyOf(maxOf(1, size * 2))
        items[size++] = value
    }
}

object IntSeqs {
    @JvmField val EMPTY = IntSeq(0)
}

/** One measured item of a lazy list. */
interface ChildNode {
    fun getIndex(): Int
    fun offsetAt(placeableIndex: Int): Long
    fun resetPlacement()
    fun place(mainAxisOffset: Int, layoutWidth: Int, layoutHeight: Int)

    /** Its size, packed (width high, height low). */
    fun size(): Long
}

/** The lazy list's measure scope; only its presence is checked. */
interface LayoutMeasureScope

/** A layout node's coordinates: its size (packed ints) and the mapping of a local point (packed floats) to the window. */
interface LayoutCoords {
    val size: Long
    fun toWindow(local: Long): Long
}

class BoundsRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    fun topLeft(): Long = OriginPacker.pack(left, top)
}

/** A pointer change: positions (packed floats), consumption and pressed state now and before. */
class NodeOffsetInfo(
    @JvmField val position: Long, @JvmField val previousPosition: Long, @JvmField val consumed: Boolean,
    @JvmField val pressed: Boolean, @JvmField val previousPressed: Boolean,
)

enum class Axis { Horizontal, Vertical }

/** Which coordinate of a packed offset a gesture follows: 1 is x, 2 is y. */
class OffsetSpec(@JvmField val kind: Int)

object OffsetMath {
    /** Offset minus: component-wise on packed float pairs. */
    @JvmStatic fun minus(a: Long, b: Long): Long =
        OriginPacker.pack(PackedOffset.xOf(a) - PackedOffset.xOf(b), PackedOffset.yOf(a) - PackedOffset.yOf(b))
}

/** kotlin.jvm.functions as CommonUtils names them. */
fun interface Callback0 : () -> Any?
fun interface Callback1 : (Any?) -> Any?
fun interface Callback2 : (Any?, Any?) -> Any?

/** LazyThreadSafetyMode. */
enum class LazyMode(internal val mode: LazyThreadSafetyMode) { SYNCHRONIZED(LazyThreadSafetyMode.SYNCHRONIZED), NONE(LazyThreadSafetyMode.NONE) }

/** kotlin.Lazy. */
class LazyValue internal constructor(lazy: kotlin.Lazy<Any?>) : kotlin.Lazy<Any?> by lazy

/** The empty coroutine context. */
class EmptyContext private constructor() : CoroutineContext by EmptyCoroutineContext {
    companion object {
        @JvmField val INSTANCE = EmptyContext()
    }
}

/** A StateFlow as collectAsState reads it. */
interface StateSource : StateFlow<Any?>

/** produceState's producer for collectAsState: collects the source into the state (compiled suspend form). */
class ProduceStateBlock(context: EmptyContext, private val source: StateSource, continuation: Any?, kind: Byte) : Callback2 {
    override fun invoke(state: Any?, continuation: Any?): Any? =
        startOn(continuation) { source.collect { (state as MutableValue).value = it } }
}

/** produceState's effect: runs the producer on the state. */
class CollectStateBlock(private val producer: Callback2, private val state: MutableValue, continuation: Any?, kind: Byte) : Callback2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = producer.invoke(state, continuation)
}

/** flow { emit(block()) }. */
class FlowWrapper(private val block: CallbackBlock, kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = collector.emit(block.block.invoke())
}

class CallbackBlock(@JvmField val block: Callback0, continuation: Any?)

// kotlin-reflect: the metadata protobuf messages and their type table.
class MetaType(@JvmField val bitField: Int = 0, @JvmField val outerType: MetaType? = null, @JvmField val outerTypeId: Int = 0)

class MetaTypeTable(private val types: List<MetaType>) {
    fun get(index: Int): MetaType = types[index]
}

class MetaTypeAlias(
    @JvmField val bitField: Int, @JvmField val expandedType: MetaType?, @JvmField val expandedTypeId: Int,
    @JvmField val underlyingType: MetaType?, @JvmField val underlyingTypeId: Int,
)

class MetaFunction(
    @JvmField val bitField: Int, @JvmField val receiverType: MetaType?, @JvmField val receiverTypeId: Int,
    @JvmField val returnType: MetaType?, @JvmField val returnTypeId: Int,
    @JvmField val contextReceiverTypes: List<MetaType>, @JvmField val contextReceiverTypeIds: Iterable<Int>,
)

class MetaProperty(
    @JvmField val bitField: Int, @JvmField val receiverType: MetaType?, @JvmField val receiverTypeId: Int,
    @JvmField val returnType: MetaType?, @JvmField val returnTypeId: Int,
    @JvmField val contextReceiverTypes: List<MetaType>, @JvmField val contextReceiverTypeIds: Iterable<Int>,
)

class MetaValueParameter(@JvmField val bitField: Int, @JvmField val type: MetaType?, @JvmField val typeId: Int)

class MetaClass(
    @JvmField val supertypes: List<MetaType>, @JvmField val supertypeIds: Iterable<Int>,
    @JvmField val contextReceiverTypes: List<MetaType>, @JvmField val contextReceiverTypeIds: Iterable<Int>,
)

class MetaTypeParameter(@JvmField val upperBounds: List<MetaType>, @JvmField val upperBoundIds: Iterable<Int>)

// kotlin-reflect: types, flexible bounds and the type checker's context.
interface KotlinTypeRef {
    fun unwrap(): UnwrappedType
}

abstract class UnwrappedType : KotlinTypeRef {
    override fun unwrap(): UnwrappedType = this
}

open class SimpleType : UnwrappedType()

class FlexibleType(@JvmField val lowerBound: SimpleType, @JvmField val upperBound: SimpleType) : UnwrappedType()

interface TypeModel
interface SimpleTypeModel : TypeModel
interface FlexibleTypeModel : TypeModel
interface TypeArgumentModel

interface TypeContext {
    fun argumentCount(type: SimpleTypeModel): Int
    fun isMarkedNullable(type: SimpleTypeModel): Boolean
    fun isDefinitelyNotNull(type: SimpleTypeModel): Boolean
    fun constructorOf(type: SimpleTypeModel): Any
    fun sameConstructor(a: Any, b: Any): Boolean
    fun identicalArguments(a: SimpleTypeModel, b: SimpleTypeModel): Boolean
    fun argumentAt(type: SimpleTypeModel, index: Int): TypeArgumentModel
    fun isStarProjection(argument: TypeArgumentModel): Boolean
    fun varianceOf(argument: TypeArgumentModel): Any
    fun typeOf(argument: TypeArgumentModel): TypeModel
    fun asSimpleType(type: TypeModel): SimpleTypeModel?
    fun asFlexibleType(type: TypeModel): FlexibleTypeModel?
    fun lowerBound(type: FlexibleTypeModel): SimpleTypeModel
    fun upperBound(type: FlexibleTypeModel): SimpleTypeModel
}

// kotlin-reflect: declaration containers and member scopes.
interface KotlinCallable

/** A class-backed declaration container (kotlin.jvm.internal.ClassBasedDeclarationContainer). */
class ClassBasedKClass(private val jClass: Class<*>) : KotlinCallable {
    fun jClass(): Class<*> = jClass
    override fun toString() = "class " + jClass.name
}

enum class ContextElement { ALL }
enum class BufferPolicy { ALL }

/** A member scope: its descriptors of a kind, by a name filter. */
interface FlowSource {
    fun collect(kind: ContextElement, filter: BufferPolicy): Collection<Any?>
}

// kotlin-reflect: the Java resolver's lazy context.
interface ResolverComponents
interface TypeParameterResolver
interface ContainerDeclaration
interface TypeParameterOwner

interface AnnotationsList {
    fun isEmpty(): Boolean
}

class ResolverContext(
    @JvmField val components: ResolverComponents, @JvmField val typeParameterResolver: TypeParameterResolver,
    @JvmField val qualifiers: LazyValue,
)

/** Resolves the owner's type parameters, falling back to the parent context. */
class LazyTypeParameterResolver(
    @JvmField val context: ResolverContext, @JvmField val container: ContainerDeclaration, @JvmField val owner: TypeParameterOwner,
    @JvmField val indexOffset: Int,
) : TypeParameterResolver

/** The default type qualifiers of a child context: kind 3 for a container, kind 4 for added annotations. */
class LazyQualifiers(
    kind: Byte, private val context: ResolverContext, source: Any?, flag: Boolean,
) : () -> Any? {
    override fun invoke(): Any? = context.qualifiers.value
}

// kotlin-reflect: descriptor creation.
interface ContainerRef
interface SourceElement

class NamedDescriptor(@JvmField val container: ContainerRef, @JvmField val name: String, @JvmField val source: SourceElement)

class ScopeHolder(@JvmField val value: ContainerRef)
class ComponentDefaults(@JvmField val source: SourceElement)
class Components(@JvmField val defaults: ComponentDefaults)
class ParserContext(@JvmField val scope: ScopeHolder, @JvmField val components: Components)

/** ModuleCapability(name). */
class FeatureFlag(@JvmField val name: String, kind: Byte) {
    override fun toString() = name
}

/** googleid's GoogleIdTokenCredential. */
class IdTokenCredential(
    @JvmField val id: String, @JvmField val idToken: String, @JvmField val displayName: String?, @JvmField val familyName: String?,
    @JvmField val givenName: String?, @JvmField val profilePictureUri: Uri?, @JvmField val phoneNumber: String?,
)

/** GoogleIdTokenParsingException. */
class CredentialParseException(cause: Throwable, kind: Byte) : Exception(cause)

object BundleAccess {
    @JvmStatic fun profilePictureUri(bundle: Bundle): Any? =
        bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri::class.java)
}

/** Material3 colour-scheme and shape tokens. */
enum class ColorRole { SurfaceContainer }
enum class CornerSize { CornerExtraSmall }

/** Merged leftovers: the interface CommonUtils implements and two configuration holders. */
interface ContentItem
class ConfigHolder(kind: Byte, flag: Boolean)
class CodecHolder(kind: Byte)

/** A pair of values. */
class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)

// Stand-in: protobuf-javalite's GeneratedMessageLite runtime under the renamed names ProgressEvent uses (message base
// with its dynamicMethod ordinals, builder, parser, the mutable-or-frozen repeated field list).
package unnamed


/** GeneratedMessageLite: dynamicMethod(n) with n = MethodToInvoke ordinal + 1 (4 new instance, 5 new builder, 6 default, 7 parser). */
abstract class GeneratedMessage {
    abstract fun dynamicMethod(methodToInvoke: Int): Any?

    fun createBuilder(): Any? = dynamicMethod(5)

    companion object {
        /** The message's static initializer registers its default instance; nothing here looks it up, so this keeps none. */
        @JvmStatic fun registerDefaultInstance(type: Class<*>, instance: GeneratedMessage) {}
    }
}

/** A message's builder: edits a fresh instance and hands it out on build. */
open class ProgressEventBuilder(defaultInstance: GeneratedMessage) {
    @JvmField val instance = defaultInstance.dynamicMethod(4) as ProgressEvent

    fun build(): ProgressEvent = instance
}

interface Parser

/** DefaultInstanceBasedParser: parses into new instances of the default instance's type. */
class InstanceParser(@JvmField val defaultInstance: GeneratedMessage) : Parser {
    fun newInstance(): GeneratedMessage = defaultInstance.dynamicMethod(4) as GeneratedMessage
}

/** Internal.ProtobufList: a repeated field, frozen (isMutable false) or editable. */
interface ProtobufList : MutableList<Any?>

class ProtobufMutableList(items: List<Any?>, @JvmField var isMutable: Boolean) : ArrayList<Any?>(items), ProtobufList {
    private fun check() { if (!isMutable) throw UnsupportedOperationException() }
    override fun add(element: Any?): Boolean { check(); return super.add(element) }
    override fun addAll(elements: Collection<Any?>): Boolean { check(); return super.addAll(elements) }
}

object ProtobufLists {
    @JvmField val EMPTY_LIST: ProtobufList = ProtobufMutableList(emptyList(), false)
}

/** The message's schema: the default instance, its info string and objects. */
class RawMessageInfo(@JvmField val defaultInstance: GeneratedMessage, @JvmField val info: String, @JvmField val objects: Array<Any?>)

object ProtobufHelpers {
    /** AbstractMessageLite.addAll: nulls are refused. */
    @JvmStatic fun addAll(values: Iterable<*>, list: MutableList<Any?>) {
        for (v in values) list.add(v ?: throw NullPointerException("Element at index ${list.size} is null."))
    }
}

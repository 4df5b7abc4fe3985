// Stand-in: the unidentified library internals behind Codecs (sources and factories made by kind, the codec and
// serializer types, and the flag that picks between them) under their renamed names.
package unnamed

/** A source made by kind (27 sizes, 28 positions). */
class ByteArgSupplier(@JvmField val kind: Byte)

/** A factory made by kind (15 sizes, 16 positions). */
class xb5(@JvmField val kind: Byte)

/** A serializer. */
abstract class bd4

/** A codec over a source in one of two variants (kind 8 or 9), or a serializer over a factory. */
class mm2 : bd4 {
    @JvmField val source: ByteArgSupplier?
    @JvmField val kind: Byte
    @JvmField val factory: xb5?

    constructor(source: ByteArgSupplier, kind: Byte) {
        this.source = source
        this.kind = kind
        this.factory = null
    }

    constructor(factory: xb5) {
        this.source = null
        this.kind = 0
        this.factory = factory
    }
}

/** The other serializer over a factory. */
class nr3(@JvmField val factory: xb5) : bd4()

/** The library flag that picks the codec variant (off unless set). */
object n80 {
    @JvmField var a = false
}

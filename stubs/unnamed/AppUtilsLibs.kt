// Stand-in: the library internals AppUtils' plain members call under renamed names: media3's ParsableByteArray,
// ExtractorInput, FLAC stream info and sniff results; OkHttp's Headers; ktor-io's charset pieces; the
// kotlinx.coroutines segment list; kotlin-reflect's names, class ids and type-checker state; kotlinx.serialization's
// Decoder/Encoder; Kotlin's MatchResult and IntProgression; Compose's snapshots. Each hands on to the served library where
// one does the work.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the Compose snapshot internals Snapshots hands on to
package unnamed

import androidx.compose.runtime.internal.currentThreadId
import androidx.compose.runtime.snapshots.overwritableRecord
import androidx.compose.runtime.snapshots.readable
import java.nio.ByteBuffer
import java.nio.charset.CharsetDecoder
import java.util.regex.Matcher

// ---- media3 ----

/** ParsableByteArray: big-endian reads from a[] at position b, up to the limit. */
class pd4(size: Int) {
    @JvmField var a = ByteArray(size)
    @JvmField var b = 0
    private var limit = size

    /** reset(limit): position 0, the array grown when too small. */
    fun G(newLimit: Int) {
        if (a.size < newLimit) a = ByteArray(newLimit)
        b = 0
        limit = newLimit
    }

    /** setLimit. */
    fun I(newLimit: Int) { limit = newLimit }

    /** bytesLeft. */
    fun a(): Int = limit - b

    /** skipBytes. */
    fun K(n: Int) { b += n }

    /** readUnsignedByte. */
    fun x(): Int = a[b++].toInt() and 0xff

    /** readUnsignedShort. */
    fun D(): Int = (x() shl 8) or x()

    /** readInt. */
    fun j(): Int = (x() shl 24) or (x() shl 16) or (x() shl 8) or x()

    /** readUnsignedInt. */
    fun z(): Long = j().toLong() and 0xffffffffL

    /** readUnsignedLongToLong: fails past Long.MAX_VALUE. */
    fun r(): Long {
        val v = (z() shl 32) or z()
        if (v < 0) throw IllegalStateException("Top bit not zero: $v")
        return v
    }

    /** readUtf8EncodedLong: one to seven bytes as UTF-8 encodes a code point (read as ByteScanner reads it). */
    fun E(): Long {
        val scanner = ByteScanner(a).also { it.position = b }
        return scanner.readEncodedLong().also { b = scanner.position }
    }
}

/** FLAC stream info: g channels, i bits-per-sample key, b max block size, e sample rate, f sample-rate key. */
class FlacStreamInfo(@JvmField val g: Int, @JvmField val i: Int, @JvmField val b: Int, @JvmField val e: Int, @JvmField val f: Int)

/** The sample number a FLAC frame header gives. */
class FlacSampleNumber {
    @JvmField var a = 0L
}

object re6 {
    @JvmField val a = "Util"

    /** CRC-8 (polynomial 0x07) table. */
    @JvmField val j = IntArray(256) { n ->
        var crc = n
        repeat(8) { crc = if (crc and 0x80 != 0) (crc shl 1) xor 0x07 else crc shl 1 }
        crc and 0xff
    }
}

/** ExtractorInput over a byte array (the peek side, which sniffing uses). */
open class ExtractorInput(private val data: ByteArray, private val lengthKnown: Boolean = true) {
    private var peek = 0

    /** getLength, -1 when unknown. */
    open fun h(): Long = if (lengthKnown) data.size.toLong() else -1L

    /** peekFully; false at the end of input when allowed. */
    open fun d(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
        if (peek + length > data.size) {
            if (allowEndOfInput && peek == data.size) return false
            throw java.io.EOFException()
        }
        System.arraycopy(data, peek, target, offset, length)
        peek += length
        return true
    }

    /** peekFully. */
    open fun q(target: ByteArray, offset: Int, length: Int) { d(target, offset, length, false) }

    /** getPeekPosition. */
    open fun e(): Long = peek.toLong()

    /** advancePeekPosition. */
    open fun f(length: Int) { peek += length }
}

/** A sniff failure. */
interface SniffFailureKind

/** Unsupported brands. */
class sy3(@JvmField val kind: Byte) : SniffFailureKind

/** The named sniff failures. */
class SniffFailure internal constructor(private val name: String) : SniffFailureKind {
    override fun toString() = name
}

object fb2 {
    @JvmField val R: SniffFailureKind = SniffFailure("no supported brand")
}

/** The empty immutable list. */
class zj2 private constructor() : List<Any?> by emptyList() {
    companion object {
        @JvmField val z = zj2()
    }
}

// ---- OkHttp / ktor-io ----

/** OkHttp's Headers. */
class ya2(private val namesAndValues: Array<String>) {
    fun size() = namesAndValues.size / 2

    /** The last value of the name, case-insensitive. */
    fun c(name: String): String? {
        for (i in namesAndValues.size - 2 downTo 0 step 2) if (name.equals(namesAndValues[i], true)) return namesAndValues[i + 1]
        return null
    }

    internal fun name(i: Int) = namesAndValues[i * 2]
    internal fun value(i: Int) = namesAndValues[i * 2 + 1]
}

object cy5 {
    @JvmStatic fun d(headers: ya2, i: Int) = headers.name(i)

    @JvmStatic fun f(headers: ya2, i: Int) = headers.value(i)

    /** checkName: non-empty, printable ASCII. */
    @JvmStatic fun h(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        for (c in name) require(c in '\u0021'..'\u007e') { "Unexpected char ${c.code} in header name: $name" }
    }
}

/** A byte source (kotlinx-io's Source role). */
class en5(internal val bytes: ByteArray)

object l86 {
    @JvmStatic fun c(source: en5): String = source.bytes.decodeToString()
}

object ft6 {
    @JvmStatic fun g0(decoder: CharsetDecoder, source: en5): String = decoder.decode(ByteBuffer.wrap(source.bytes)).toString()
}

// ---- kotlinx.coroutines ----

/** kotlinx.coroutines' Symbol. */
class dd7(private val symbol: String) {
    override fun toString() = "<$symbol>"
}

/** A list node: next is read and swapped through Unsafe at offset a. */
open class zo0 {
    @Volatile @JvmField var next: Any? = null

    companion object {
        @JvmField val a: Long = xm.a.objectFieldOffset(zo0::class.java.getDeclaredField("next"))
    }
}

/** A segment with its id; removed segments are skipped. */
open class na5(@JvmField val d: Long) : zo0() {
    private var removed = false

    fun c(): Boolean = removed

    fun d() { removed = true }
}

object xm {
    @JvmField val a: sun.misc.Unsafe =
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
}

// ---- Kotlin stdlib ----

/** Kotlin's MatcherMatchResult (and the animation-spec holder of DataHolder under the same name). */
class fe2 private constructor(private val matcher: Matcher?, private val animations: Animations?) {
    constructor(matcher: Matcher, input: CharSequence) : this(matcher, null)

    /** VectorizedFloatAnimationSpec: each dimension runs its own float animation. */
    constructor(animations: Animations) : this(null, animations)

    val value: String get() = matcher!!.group()
    val range: kotlin.ranges.IntRange get() = matcher!!.start() until matcher.end()

    /** The duration: the longest of the dimensions'. */
    fun c(initialValue: di, targetValue: di, initialVelocity: di): Long =
        (0 until initialValue.size).maxOfOrNull {
            animations!![it].getDurationNanos(initialValue[it], targetValue[it], initialVelocity[it])
        } ?: 0L

    /** The value at a play time. */
    fun i(time: Long, initialValue: di, targetValue: di, initialVelocity: di) = di(FloatArray(initialValue.size) {
        animations!![it].getValueFromNanos(time, initialValue[it], targetValue[it], initialVelocity[it])
    })

    /** The velocity at a play time. */
    fun t(time: Long, initialValue: di, targetValue: di, initialVelocity: di) = di(FloatArray(initialValue.size) {
        animations!![it].getVelocityFromNanos(time, initialValue[it], targetValue[it], initialVelocity[it])
    })

    /** The velocity at the end. */
    fun u(initialValue: di, targetValue: di, initialVelocity: di) = di(FloatArray(initialValue.size) {
        animations!![it].getEndVelocity(initialValue[it], targetValue[it], initialVelocity[it])
    })
}

/** IntProgression(first, last, step). */
class ao2(private val first: Int, private val last: Int, private val step: Int) : Iterable<Int> {
    override fun iterator() = zn2(first, last, step)
}

/** Its iterator; z tells whether another element follows. */
class zn2(first: Int, private val last: Int, private val step: Int) : Iterator<Int> {
    @JvmField var z = if (step > 0) first <= last else first >= last
    private var next = if (z) first else last

    override fun hasNext() = z

    override fun next(): Int {
        val value = next
        if (value == last) {
            if (!z) throw NoSuchElementException()
            z = false
        } else {
            next += step
        }
        return value
    }
}

object h96 {
    /** Whether the char at index is upper case. */
    @JvmStatic fun A(index: Int, text: String): Boolean = text[index].isUpperCase()

    /** ASCII lower case. */
    @JvmStatic fun a0(text: String): String = text.lowercase(java.util.Locale.ROOT)
}

/** A one-element wrapper around a list of strings. */
open class yr0
class hc(@JvmField val b: Any?) : yr0()

// ---- kotlin-reflect / metadata ----

/** NameResolver over string and qualified-name tables. */
class a24(private val strings: List<String>, private val qualified: List<Pair<String, Boolean>>) {
    fun getString(i: Int) = strings[i]

    /** The qualified class name. */
    fun a(i: Int) = qualified[i].first

    /** Whether it is local. */
    fun b(i: Int) = qualified[i].second
}

/** Name: special names are in angle brackets. */
class z14 private constructor(private val name: String, @JvmField val y: Boolean) {
    fun c(): String = if (y) throw IllegalStateException("not an identifier: $name") else name

    override fun toString() = name
    override fun equals(other: Any?) = other is z14 && other.name == name
    override fun hashCode() = name.hashCode()

    companion object {
        @JvmStatic fun d(name: String) = if (name.startsWith("<")) z14(name, true) else z14(name, false)

        @JvmStatic fun e(name: String) = z14(name, false)

        @JvmStatic fun f(name: String) = name.isNotEmpty() && !name.startsWith("<") && name.none { it in ".;[]/<>:\\" }
    }
}

/** FqNameUnsafe: a is the text; c() tells the root. */
class FqNameText internal constructor(@JvmField val a: String) {
    fun c() = a.isEmpty()
}

/** FqName. */
class x12(name: String) {
    @JvmField val a = FqNameText(name)
    override fun toString() = a.a
}

/** ClassId: package and relative class name. */
class og0(@JvmField val a: x12, @JvmField val b: x12, @JvmField val local: Boolean)

/** A class file found for a binary name. */
class nq6(@JvmField val x: jz4)
class jz4(@JvmField val binaryName: String)
class vv3


/** Type markers of the type checker. */
interface z35
interface r86
interface r43

/** The type-system context the checker asks. */
interface aa6 {
    fun w(type: z35): Boolean
    fun K0(type: z35): Boolean
    fun a0(type: z35): Any?
    fun m0(constructor: Any?, other: r86): Boolean
    fun H(type: z35): Any?
    fun x(type: z35): Boolean
    fun N(type: z35): Boolean
    fun E(constructor: Any?): Collection<*>
}

/** The supertype policy: turns a supertype into the symbol to check. */
fun interface ux5 {
    fun f(state: o86, supertype: r43): z35
}

object n86 {
    /** SupertypesPolicy.None. */
    @JvmField val c = ux5 { _, _ -> throw UnsupportedOperationException("Should not be called") }
}

/** A set (SmartSet). */
class ml5 : java.util.LinkedHashSet<Any?>()

/** The type-checker state: the context c, whether a0 runs (b), and the search's deque and visited set. */
class o86(@JvmField val c: aa6, @JvmField val b: Boolean) {
    @JvmField var g: java.util.ArrayDeque<Any?>? = null
    @JvmField var h: ml5? = null

    /** initialize. */
    fun b() {
        if (g == null) g = java.util.ArrayDeque(4)
        if (h == null) h = ml5()
    }

    /** clear. */
    fun a() {
        g!!.clear()
        h!!.clear()
    }
}

// ---- kotlinx.serialization ----


object ex1 {
    /** Appends the Kotlin class name to text and returns it. */
    @JvmStatic fun k(kind: pz4, type: Class<*>, text: StringBuilder): String = text.append(type.kotlin.qualifiedName ?: type.name).toString()
}

class pz4 private constructor() {
    companion object {
        @JvmField val a = pz4()
    }
}

// ---- Compose runtime snapshots ----

/** Compose's Snapshot: made current per thread (Snapshots.threadSnapshot), nested with a read observer, disposed; real is
 *  the Compose snapshot it stands for when Snapshots.currentSnapshot() hands it out. */
open class ComposeSnapshot(@JvmField val parent: ComposeSnapshot?, @JvmField var readObserver: q32?) {
    @JvmField var disposed = false
    @JvmField var real: androidx.compose.runtime.snapshots.Snapshot? = null

    val snapshotId: Long get() = real!!.snapshotId

    /** Returns the previous current snapshot. */
    fun makeCurrent(): ComposeSnapshot? {
        val previous = Snapshots.threadSnapshot.get()
        Snapshots.threadSnapshot.set(this)
        return previous
    }

    open fun dispose() { disposed = true }

    open fun takeNestedSnapshot(observer: sa1?): ComposeSnapshot =
        TransparentObserverSnapshot(this, Snapshots.mergedReadObserver(observer, readObserver, true))

    companion object {
        @JvmStatic fun restoreCurrent(snapshot: ComposeSnapshot?) = Snapshots.threadSnapshot.set(snapshot)
    }
}

/** Compose's MutableSnapshot. */
open class MutableSnapshot(parent: ComposeSnapshot?, readObserver: q32?, @JvmField var writeObserver: q32?) : ComposeSnapshot(parent, readObserver)

/** Compose's TransparentObserverMutableSnapshot: threadId the thread it was taken on. */
class TransparentObserverMutableSnapshot(parent: MutableSnapshot?, read: q32?, write: Any?, @JvmField val merge: Boolean, @JvmField val owns: Boolean) :
    MutableSnapshot(parent, Snapshots.mergedReadObserver(read, parent?.readObserver, merge), write as q32?) {
    @JvmField var threadId: Long = currentThreadId()
}

/** Compose's TransparentObserverSnapshot (read-only): threadId the thread it was taken on. */
class TransparentObserverSnapshot(parent: ComposeSnapshot?, read: q32?) : ComposeSnapshot(parent, read) {
    @JvmField var threadId: Long = currentThreadId()
}

/** Compose's GlobalSnapshot. */
class GlobalSnapshot(global: androidx.compose.runtime.snapshots.Snapshot) : ComposeSnapshot(null, null) {
    init { real = global }
}

/** The snapshot functions of Compose's Snapshot.kt. */
object Snapshots {
    /** The current snapshot of each thread. */
    @JvmField val threadSnapshot = ThreadLocal<ComposeSnapshot?>()

    /** The Compose snapshot lock. */
    @JvmField val lock: Any = androidx.compose.runtime.snapshots.lock

    /** currentSnapshot(), a GlobalSnapshot when it is the global one. */
    @JvmStatic fun currentSnapshot(): ComposeSnapshot = androidx.compose.runtime.snapshots.currentSnapshot().let {
        if (it is androidx.compose.runtime.snapshots.GlobalSnapshot) GlobalSnapshot(it) else ComposeSnapshot(null, null).apply { real = it }
    }

    /** readable(record, state): the record valid in the current snapshot, the read reported. */
    @JvmStatic fun readable(record: qp5, state: Any): qp5 =
        im5.link(record).readable(state as androidx.compose.runtime.snapshots.StateObject) as qp5

    /** current(record): the record valid in the current snapshot. */
    @JvmStatic fun current(record: qp5): qp5 = androidx.compose.runtime.snapshots.current(im5.link(record)) as qp5

    @JvmStatic fun overwritableRecord(record: qp5, state: Any, snapshot: ComposeSnapshot, candidate: qp5): qp5 =
        im5.link(record).overwritableRecord(state as androidx.compose.runtime.snapshots.StateObject, snapshot.real!!,
            candidate as androidx.compose.runtime.snapshots.StateRecord) as qp5

    @JvmStatic fun notifyWrite(snapshot: ComposeSnapshot, state: Any) =
        androidx.compose.runtime.snapshots.notifyWrite(snapshot.real!!, state as androidx.compose.runtime.snapshots.StateObject)

    /** A transparent read-only snapshot over the given one. */
    @JvmStatic fun createTransparentSnapshotWithNoParentReadObserver(snapshot: ComposeSnapshot?, readObserver: Any?, merge: Boolean): ComposeSnapshot =
        TransparentObserverSnapshot(snapshot, if (merge) mergedReadObserver(readObserver as q32?, snapshot?.readObserver, true) else readObserver as q32?)

    /** Both observers, or the one given. */
    @JvmStatic fun mergedReadObserver(observer: q32?, parent: q32?, merge: Boolean): q32? =
        if (observer != null && parent != null && observer != parent && merge) q32 { v -> observer.b(v); parent.b(v) } else observer ?: parent
}

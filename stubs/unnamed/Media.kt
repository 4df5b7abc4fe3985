// Stand-in: media3 (ExoPlayer) internals the project's media files use: ID3 frames, metadata entries, the Ogg/FLAC
// reader's byte scanner, track-selection candidates and the session's async callbacks.
package unnamed

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** media3's Id3Frame: a metadata entry with its frame id. */
abstract class Frame(@JvmField val id: String) : TimedEntry {
    override fun toString() = id
}

/** media3's Metadata.Entry. */
interface TimedEntry

/** media3's MediaLibraryInfo: the platform tag read before a metadata merge. */
object PlatformInfo {
    @JvmField val IDENTIFIER = "media3.common"
    @JvmField val tag = IDENTIFIER
}

object NumberUtil {
    /** Long.hashCode. */
    @JvmStatic fun hashLong(value: Long) = (value xor (value ushr 32)).toInt()
}

/** media3's ParsableByteArray: bytes read from a position. */
class ByteScanner(@JvmField val data: ByteArray) {
    @JvmField var position = 0

    fun setPosition(p: Int) { position = p }
    fun skipBytes(n: Int) { position += n }
    fun readUnsignedByte() = data[position++].toInt() and 0xFF
    fun readUnsignedShort() = (readUnsignedByte() shl 8) or readUnsignedByte()

    /** A UTF-8 style encoded number (FLAC frame and sample numbers). */
    fun readEncodedLong(): Long {
        var length = 0
        var value = data[position].toLong()
        for (j in 7 downTo 0) {
            if (value and (1L shl j) == 0L) {
                if (j < 6) { value = value and ((1L shl j) - 1); length = 7 - j } else if (j == 7) length = 1
                break
            }
        }
        if (length == 0) throw NumberFormatException("Invalid UTF-8 sequence first byte: $value")
        for (i in 1 until length) {
            val x = data[position + i].toInt()
            if (x and 0xC0 != 0x80) throw NumberFormatException("Invalid UTF-8 sequence continuation byte: $value")
            value = (value shl 6) or (x and 0x3F).toLong()
        }
        position += length
        return value
    }
}

object MediaUtil {
    /** The FLAC frame's block size (samples) from its 4-bit key; keys 6 and 7 read it after the frame number. */
    @JvmStatic fun readBlockSize(key: Int, scanner: ByteScanner): Long = when (key) {
        1 -> 192L
        in 2..5 -> (576 shl (key - 2)).toLong()
        6 -> scanner.readUnsignedByte() + 1L
        7 -> scanner.readUnsignedShort() + 1L
        in 8..15 -> (256 shl (key - 8)).toLong()
        else -> -1L
    }

    /** Log.e / Log.w / Log.i as media3's Log names them. */
    @JvmStatic fun error(tag: String, message: String, error: Throwable?) { android.util.Log.e(tag, message, error) }

    @JvmStatic fun warnWithCause(tag: String, message: String, error: Throwable?) { android.util.Log.w(tag, message, error) }

    @JvmStatic fun warn(tag: String, message: String) { android.util.Log.w(tag, message) }

    @JvmStatic fun notice(tag: String, message: String) { android.util.Log.i(tag, message) }
}

/** media3's ParserException: bad media data. */
class ErrorUtils(message: String?) : Exception(message)

/** The Ogg packet being assembled, the extractor output, the track output and the seeker of a stream reader. */
class PacketAssembler {
    @JvmField val packet = ByteScanner(ByteArray(65025))
}
interface SampleOutput
interface OutputSink
interface StreamSeeker

/** The stream reader's setup data: a kind and whether it has been read. */
class TextStyleSpec(@JvmField val kind: Byte, @JvmField var read: Boolean)

/** media3's Format, as far as track selection reads it (-1 is NO_VALUE). */
class Format(@JvmField val width: Int, @JvmField val height: Int)

/** The selector's parameters: the support flags a track must have. */
class Config(@JvmField val requiredFlags: Int)

object BitFlags {
    /** Whether all of flags are set in value. */
    @JvmStatic fun contains(value: Int, flags: Int) = value and flags == flags
}

/** DefaultTrackSelector.TrackInfo: a track of a group with its format. */
abstract class Candidate(@JvmField val trackIndex: Int, @JvmField val format: Format, @JvmField val groupIndex: Int) {
    abstract fun getPreferredFlag(): Int
}

/** The session's controller registry (controllers by binder), one async step, and the callback told when it has run. */
class ControllerRegistry {
    private val controllers = LinkedHashMap<android.os.IBinder?, ControllerDetails>()

    @Synchronized fun findController(binder: android.os.IBinder?): ControllerDetails? = controllers[binder]

    @Synchronized fun removeController(controller: ControllerDetails) { controllers.values.remove(controller) }

    @Synchronized fun connectController(controller: ControllerDetails) { controllers[controller.binder] = controller }
}
fun interface AsyncOperation {
    fun run(): ListenableFuture<*>
}
fun interface OperationCallback {
    fun onDone(registry: ControllerRegistry)
}

/** Runs when the step's future completes: unless cancelled, marks it done and tells the callback. */
class CompletionListener(
    private val registry: ControllerRegistry, private val running: AtomicBoolean,
    private val callback: OperationCallback, private val cancelled: AtomicBoolean,
) : Runnable {
    override fun run() {
        if (cancelled.get()) return
        running.set(false)
        callback.onDone(registry)
    }
}

/** MoreExecutors.directExecutor(). */
object ImmediateExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}

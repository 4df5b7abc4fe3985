// Stand-in: HTTP, I/O and logging library internals under the names the project's files use
// (Ktor's header values, OkHttp's HTTP/2 connection writer, okio's file-handle source and forwarding source,
// a message parser's base, a log writer). The work is handed on to OkHttp and okio where they do it.
package unnamed

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Writer
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSource
import okio.Source
import okio.Timeout
import java.io.IOException

/** Ktor's StringValues/Headers as the Java files name its members. */
interface HeaderValues {
    fun isEmpty(): Boolean
    fun names(): Set<String>
    fun getValues(name: String): List<String>?
    fun getNameSet(): Set<String>
}

object StringTrimming {
    /** String.trimIndent(). */
    @JvmStatic fun trimIndent(text: String) = text.trimIndent()
}

/** The connection's frame writer over OkHttp's Http2Writer; windowUpdate writes a WINDOW_UPDATE frame. */
class FrameWriter(sink: BufferedSink) {
    private val writer = Http2Writer(sink, true)

    @Throws(IOException::class)
    fun windowUpdate(streamId: Int, increment: Int, flush: Boolean) {
        writer.windowUpdate(streamId, increment.toLong())
        if (flush) writer.flush()
    }

    fun close() = runCatching { writer.close() }
}

/** OkHttp's Http2Connection: its writer, and close(…) that fails the connection with the error codes and cause. */
class Http2Connection(sink: BufferedSink) {
    @JvmField val writer = FrameWriter(sink)
    @JvmField var connectionCode: ErrorCode? = null
    @JvmField var streamCode: ErrorCode? = null
    @JvmField var failure: IOException? = null

    fun close(connectionCode: ErrorCode, streamCode: ErrorCode, cause: IOException?) {
        if (this.connectionCode != null) return
        this.connectionCode = connectionCode
        this.streamCode = streamCode
        failure = cause
        writer.close()
    }
}

/** okio's FileHandleSource: reads its file from a position on, and lets the shared file go when closed. */
class FileHandleSource(private val handle: RefCountedFile, private var position: Long) : Source {
    private var closed = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        check(!closed) { "closed" }
        val bytes = ByteArray(minOf(byteCount, 8192L).toInt())
        val read = synchronized(handle) {
            handle.file.seek(position)
            handle.file.read(bytes)
        }
        if (read == -1) return -1
        sink.write(bytes, 0, read)
        position += read
        return read.toLong()
    }

    override fun timeout() = Timeout.NONE

    override fun close() {
        if (closed) return
        closed = true
        handle.lock.lock()
        try {
            handle.refCount--
            if (handle.refCount != 0 || !handle.closed) return
        } finally {
            handle.lock.unlock()
        }
        synchronized(handle) { handle.file.close() }
    }
}

/** okio's ForwardingSource, closed without a checked exception. */
open class UncheckedForwardingSource(delegate: Source) : ForwardingSource(delegate) {
    /** Overridden without okio's @Throws, as the Java caller closes it without a catch. */
    override fun close() = super.close()
}

/** A parser's text input. */
class ParserInput(@JvmField val text: String)

/** A parser's options: the character that ends each message. */
class ParserOptions(@JvmField val delimiter: Char)

/** A message parser's base: reads the input's messages one by one. */
open class ParserBase(input: ParserInput, options: ParserOptions) {
    private val messages = input.text.split(options.delimiter).filter { it.isNotEmpty() }.iterator()

    /** The next message, or null at the end. */
    fun next(): String? = if (messages.hasNext()) messages.next() else null
}

/** A log message; text() is its text. */
fun interface LogMessage {
    fun text(): Any?
}

/** Where a handler's records go. */
class MessageSource(@JvmField val sink: Appendable)

/** A log handler: writes each message at its level to its sink. */
abstract class MessageHandler() {
    @JvmField var sink: Any? = null

    constructor(source: MessageSource) : this() {
        sink = source.sink
    }

    abstract fun write(level: Int, message: LogMessage)
}

/** Android's log priorities. */
enum class LogLevel(val priority: Int) {
    VERBOSE(2), DEBUG(3), INFO(4), WARN(5), ERROR(6), ASSERT(7);

    companion object {
        @JvmStatic fun of(priority: Int): LogLevel = values().firstOrNull { it.priority == priority } ?: ASSERT
    }
}

object MsgWriter {
    /** One line "LEVEL value" on the sink. */
    @JvmStatic fun write(sink: Any?, level: Any?, value: Any?) {
        (sink as Appendable).append("$level $value\n")
    }
}

/** kotlinx.serialization's @Serializable, as the Java files name it. */
@Target(AnnotationTarget.CLASS)
annotation class Serializable2

/** supabase-kt's auth provider config base: the serializer's seen mask and the captcha token. */
abstract class ConfigBase(@JvmField val seen: Int, @JvmField var captchaToken: String?)

/** A config's companion (its serializer's holder). */
class ConfigCompanion

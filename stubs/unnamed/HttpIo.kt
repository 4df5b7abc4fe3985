// Stand-in: HTTP, I/O and logging library internals under the renamed names the project's files use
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

/** OkHttp's ErrorCode as the Java files name it. */
enum class po1(val code: ErrorCode) {
    NO_ERROR(ErrorCode.NO_ERROR),
    PROTOCOL_ERROR(ErrorCode.PROTOCOL_ERROR),
    INTERNAL_ERROR(ErrorCode.INTERNAL_ERROR),
    CANCEL(ErrorCode.CANCEL)
}

/** The connection's frame writer over OkHttp's Http2Writer; o writes a WINDOW_UPDATE frame. */
class FrameWriter(sink: BufferedSink) {
    private val writer = Http2Writer(sink, true)

    @Throws(IOException::class)
    fun o(streamId: Int, increment: Int, flush: Boolean) {
        writer.windowUpdate(streamId, increment.toLong())
        if (flush) writer.flush()
    }

    fun close() = runCatching { writer.close() }
}

/** OkHttp's Http2Connection: its writer T, and a(…) that fails the connection with the error codes and cause. */
class id2(sink: BufferedSink) {
    @JvmField val T = FrameWriter(sink)
    @JvmField var connectionCode: po1? = null
    @JvmField var streamCode: po1? = null
    @JvmField var failure: IOException? = null

    fun a(connectionCode: po1, streamCode: po1, cause: IOException?) {
        if (this.connectionCode != null) return
        this.connectionCode = connectionCode
        this.streamCode = streamCode
        failure = cause
        T.close()
    }
}

/** okio's FileHandleSource: reads its file from a position on, and lets the shared file go when closed. */
class zt1(private val handle: RefCountedFile, private var position: Long) : Source {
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

/** okio's ForwardingSource. */
open class cf1(delegate: Source) : ForwardingSource(delegate) {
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

/** A log message; d() is its text. */
fun interface tm2 {
    fun d(): Any?
}

/** Where a handler's records go. */
class MessageSource(@JvmField val sink: Appendable)

/** A log handler: writes each message at its level to its sink. */
abstract class MessageHandler() {
    @JvmField var sink: Any? = null

    constructor(source: MessageSource) : this() {
        sink = source.sink
    }

    abstract fun write(level: Int, message: tm2)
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

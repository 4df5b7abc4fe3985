// Stand-in: Firebase common and Crashlytics internals (library versions, user agent, Crashlytics report JSON model) and
// the media3 player-listener pieces, under the renamed names ModuleDispatcher uses.
package unnamed

import android.os.Handler
import android.os.Looper
import android.util.JsonReader
import java.io.IOException
import java.util.concurrent.Executor

/** The dispatcher's faces: component factory, listener event, request callback, JSON parser, easing, no-op, SDK version. */
interface ComponentFactory { fun A(container: ComponentContainer): Any? }
interface ListenerEvent { fun b(target: Any?) }
interface CallbackRequestHandler { fun h(request: Any?, callback: RequestCallback) }
interface JsonObjectParser { @Throws(IOException::class) fun c(reader: JsonReader): Any? }
interface Easing { fun d(value: Float): Float }
interface SimpleAction { fun a() }
interface SdkVersionSource { fun g(context: android.content.Context): String }

/** A lazily made value (Firebase's Lazy). */
class FirebaseLazy(init: () -> Any?) {
    private val value by lazy(init)
    fun get(): Any? = value
}

/** Firebase's UiExecutor: runs on the main looper. */
object UiExecutor : Executor {
    override fun execute(command: Runnable) { Handler(Looper.getMainLooper()).post(command) }
}

/** LibraryVersion: a library's name and version. */
data class LibraryVersion(@JvmField val name: String, @JvmField val version: String)

/** GlobalLibraryVersionRegistrar: versions registered outside the components; z is the shared one. */
class e72(kind: Byte) {
    @JvmField val versions = HashSet<LibraryVersion>()

    /** Also kotlin-reflect's class finder under the same name (AppUtils.findClassBinary): finds a class by binary name. */
    private var loader: ClassLoader = e72::class.java.classLoader

    constructor(loader: ClassLoader) : this(0.toByte()) {
        this.loader = loader
    }

    fun S(binaryName: String): nq6? =
        runCatching { Class.forName(binaryName, false, loader) }.getOrNull()?.let { nq6(jz4(it.name)) }

    companion object {
        @JvmField @Volatile var z: e72? = null
    }
}

/** DefaultUserAgentPublisher: "name/version" of every library, space separated. */
class DefaultUserAgentPublisher(private val libraries: Set<*>, private val registrar: e72) {
    fun getUserAgent(): String = (libraries.filterIsInstance<LibraryVersion>() + registrar.versions).joinToString(" ") { "${it.name}/${it.version}" }
}

/** Crashlytics' RolloutAssignment, its variant, and its builder (b key, c value, d template version, e set-bits). */
data class RolloutVariant(@JvmField val rolloutId: String, @JvmField val variantId: String)
data class RolloutAssignment(val variant: RolloutVariant, val parameterKey: String, val parameterValue: String, val templateVersion: Long)

class RolloutAssignmentBuilder {
    @JvmField var a: RolloutVariant? = null
    @JvmField var b: String? = null
    @JvmField var c: String? = null
    @JvmField var d = 0L
    @JvmField var e: Byte = 0

    fun a(): RolloutAssignment {
        val v = a; val key = b; val value = c
        if (e.toInt() == 1 && v != null && key != null && value != null) return RolloutAssignment(v, key, value, d)
        val missing = StringBuilder()
        if (v == null) missing.append(" rolloutVariant")
        if (key == null) missing.append(" parameterKey")
        if (value == null) missing.append(" parameterValue")
        if (e.toInt() and 1 == 0) missing.append(" templateVersion")
        throw Failures.illegalState(rt0.j("Missing required properties:", missing))
    }
}

/** Crashlytics' report Thread, BinaryImage and stack Frame. */
data class CrashThread(val importance: Int, val name: String, val frames: List<*>)
data class CrashBinaryImage(val baseAddress: Long, val size: Long, val name: String, val uuid: String?)
data class CrashFrame(val pc: Long, val symbol: String, val file: String?, val offset: Long, val importance: Int)

/** Crashlytics' report JSON helpers. */
object CrashReportJson {
    /** An array of objects, each parsed by the parser. */
    @JvmStatic fun b(reader: JsonReader, parser: JsonObjectParser): List<Any?> {
        val list = ArrayList<Any?>()
        reader.beginArray()
        while (reader.hasNext()) list.add(parser.c(reader))
        reader.endArray()
        return list
    }

    /** A stack frame: pc, symbol and importance are required. */
    @JvmStatic fun f(reader: JsonReader): CrashFrame {
        var pc: Long? = null; var symbol: String? = null; var file: String? = null; var offset = 0L; var importance: Int? = null
        reader.beginObject()
        while (reader.hasNext()) when (reader.nextName()) {
            "pc" -> pc = reader.nextLong()
            "symbol" -> symbol = reader.nextString()
            "file" -> file = reader.nextString()
            "offset" -> offset = reader.nextLong()
            "importance" -> importance = reader.nextInt()
            else -> reader.skipValue()
        }
        reader.endObject()
        if (pc == null || symbol == null || importance == null)
            throw Failures.illegalState(rt0.j("Missing required properties:", StringBuilder(listOfNotNull(" pc".takeIf { pc == null },
                " symbol".takeIf { symbol == null }, " importance".takeIf { importance == null }).joinToString(""))))
        return CrashFrame(pc, symbol, file, offset, importance)
    }
}

/** media3: the playback environment, an upstream data source and its spec (constructor arguments only). */
class PlaybackEnvironment
class UpstreamDataSource
class DataSpec

/** media3's Extractor, for the reflective FLAC and MIDI extractor lookups. */
interface Extractor

/** media3's internal failures (ExoTimeoutException and others) by kind. */
class PlaybackFailure(message: String?, @JvmField val kind: Byte) : RuntimeException(message) {
    constructor(kind: Byte) : this(null, kind)
}

/** ExoPlaybackException: an unexpected failure with its error code. */
class ExoPlaybackException(@JvmField val type: Int, cause: Throwable, @JvmField val errorCode: Int) : Exception(cause)

/** A player component told of events: its error, a release, and a request callback. */
interface PlayerComponent {
    fun w(error: ExoPlaybackException)
    fun H()
    fun d(callback: RequestCallbackWrapper)
}

/** The load-error info a retry policy marks as handled. */
class LoadErrorInfo {
    @JvmField var w = false
}

/** A request's callback and its wrapper. */
fun interface RequestCallback { fun done(result: Any?) }
class RequestCallbackWrapper(@JvmField val callback: RequestCallback)

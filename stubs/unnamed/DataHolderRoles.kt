// Stand-in: the library pieces DataHolder's merged roles call under renamed names: Compose animation's spring
// animations (VectorizedSpringSpec), androidx.collection's MutableLongList, a Play services binder call and its
// status callback, OkHttp 5's connection planner (RoutePlanner, plans, connect results, connections), Ktor's URL
// parameter builders, protobuf-lite's message-info factories, Play services measurement's consent status, Guava's
// Splitter iterator and AbstractFuture, and the throw helpers. The work is handed to Compose, Ktor, Guava and
// java.net where they do it.
package unnamed

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import com.google.common.base.CharMatcher
import com.google.common.base.Splitter
import com.google.common.util.concurrent.AbstractFuture
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

/** Play services' RemoteCall: the call made on the client with the task source. */
fun interface RemoteCall {
    fun accept(client: Any?, source: Any?)
}

/** OkHttp's ExchangeFinder: finds a connection, and the planner it asks. */
interface ExchangeFinder {
    fun nextResponse(): RealConnection
    fun asCall(): RoutePlanner
}

/** Ktor's UrlDecodedParametersBuilder: names decoded, names and values encoded as they are put. */
interface UrlDecodedParameters {
    fun getKeys(): Set<*>
    fun putStrings(name: String, values: Iterable<*>)
}

/** protobuf-lite's MessageInfoFactory: l is isSupported, m is messageInfoFor. */
interface MessageInfoFactory {
    fun l(type: Class<*>): Boolean
    fun m(type: Class<*>): MessageInfo
}

/** protobuf-lite's MessageInfo. */
interface MessageInfo

/** Compose's VectorizedFiniteAnimationSpec: b isInfinite, c durationNanos, i value, t velocity, u end velocity. */
interface VectorizedFiniteAnimationSpec {
    fun b(): Boolean
    fun c(initialValue: di, targetValue: di, initialVelocity: di): Long
    fun i(time: Long, initialValue: di, targetValue: di, initialVelocity: di): di
    fun t(time: Long, initialValue: di, targetValue: di, initialVelocity: di): di
    fun u(initialValue: di, targetValue: di, initialVelocity: di): di
}

/** Play services' OnCompleteListener. */
fun interface OnCompleteListener {
    fun completeWith(task: Task)
}

/** Compose's AnimationVector: one float per dimension. */
class di(@JvmField val values: FloatArray) {
    val size get() = values.size

    operator fun get(index: Int) = values[index]
}

/** Compose's Animations: the float animation of each dimension. */
fun interface Animations {
    operator fun get(index: Int): FloatAnimationSpec
}

/** One spring per dimension, each with its own visibility threshold. */
class DimensionSprings(dampingRatio: Float, stiffness: Float, visibilityThreshold: di) : Animations {
    private val anims = Array(visibilityThreshold.size) { FloatSpringSpec(dampingRatio, stiffness, visibilityThreshold[it]) }

    override fun get(index: Int) = anims[index]
}

/** One spring shared by all dimensions. */
class SharedSpring(dampingRatio: Float, stiffness: Float) : Animations {
    private val anim = FloatSpringSpec(dampingRatio, stiffness)

    override fun get(index: Int) = anim
}

/** The shared spring of the default spec (no bounce, high stiffness). */
object l71 {
    @JvmField val x: Animations = SharedSpring(1f, 1500f)
}

/** An enum's when-mapping table, read to initialise its class. */
object gg6 {
    @JvmField val a = IntArray(0)
}

/** A holder read to initialise its class before a SparseIntArray is made. */
object a82 {
    @JvmField val c = Any()
}

/** androidx.collection's MutableLongList: content a, size b. */
class b04(capacity: Int) {
    @JvmField var a = LongArray(capacity)
    @JvmField var b = 0

    constructor() : this(16)
}

/** Play services measurement's consent status, and its one-character form in a consent string. */
enum class ConsentStatus { UNINITIALIZED, POLICY, DENIED, GRANTED }

object ConsentStatusCodes {
    @JvmStatic fun e(c: Char): ConsentStatus = when (c) {
        '+' -> ConsentStatus.POLICY
        '0' -> ConsentStatus.DENIED
        '1' -> ConsentStatus.GRANTED
        else -> ConsentStatus.UNINITIALIZED
    }
}

/** Play services' BaseProxy: u0 a parcel with the interface token, v0 a one-way transaction. */
open class ko6(binder: IBinder, descriptor: String) : RemoteProxy(binder, descriptor, 0) {
    fun u0(): Parcel = obtainData()

    fun v0(data: Parcel, code: Int) {
        try {
            binder.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}

/** The service proxy the client hands out. */
class h87(binder: IBinder, descriptor: String) : ko6(binder, descriptor)

/** Play services' GmsClient: h is getService. */
open class j87(private val service: h87) {
    fun h(): Any = service
}

/** The client class, read to initialise it. */
object g87 {
    @JvmField val k = 0
}

/** IStatusCallback.Stub: the status code the service sends back completes the task (0 is success). */
class y77(private val source: TaskCompletionSource) : Binder(), IInterface {
    override fun asBinder(): IBinder = this

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        val status = data.readInt()
        if (status == 0) source.setResult(null) else source.setException(IllegalStateException("Status code $status"))
        return true
    }
}

/** A protobuf-lite request: a is toByteArray. */
class x97(private val bytes: ByteArray) {
    fun a() = bytes
}

/** Parcel writer: c writes an interface's binder. */
object ty6 {
    @JvmStatic fun c(parcel: Parcel, value: IInterface?) = parcel.writeStrongBinder(value?.asBinder())
}

/** OkHttp's RealConnection: the connected socket. */
class RealConnection(@JvmField val socket: Socket)

/** OkHttp's RoutePlanner. */
interface RoutePlanner

/** The call a planner works for: m is isCanceled. */
class ConnectCall {
    @Volatile private var canceled = false

    fun cancel() { canceled = true }

    fun m() = canceled
}

/** OkHttp's RealRoutePlanner over plain routes: H the call, L the deferred plans, p the next plan, d hasNext. */
class RealRoutePlanner(private val routes: List<InetSocketAddress>, private val connectTimeoutMillis: Int) : RoutePlanner {
    @JvmField val H = ConnectCall()
    @JvmField val L = java.util.ArrayDeque<ConnectPlan>()
    private var next = 0

    fun p(): ConnectPlan = L.pollFirst() ?: ConnectPlan(routes[next++], connectTimeoutMillis)

    fun d(failed: RealConnection?): Boolean = L.isNotEmpty() || next < routes.size
}

/** OkHttp's ConnectPlan: a ready, d the TCP connect, g the TLS step (none on a plain route), c the connection. */
class ConnectPlan(private val route: InetSocketAddress, private val connectTimeoutMillis: Int) {
    private var socket: Socket? = null

    fun a() = socket?.isConnected == true

    fun d(): ConnectResult = try {
        socket = Socket().apply { connect(route, connectTimeoutMillis) }
        ConnectResult(null, null)
    } catch (e: IOException) {
        ConnectResult(null, e)
    }

    fun g() = ConnectResult(null, null)

    fun c() = RealConnection(socket!!)
}

/** OkHttp's ConnectResult: b the next plan, c the failure. */
class ConnectResult(@JvmField val b: ConnectPlan?, @JvmField val c: Throwable?)

object IoFailures {
    @JvmStatic fun k(message: String): Nothing = throw IOException(message)
}

/** Ktor's StringValuesBuilder over its real ParametersBuilder: e0 is appendAll. */
open class ParameterValuesBuilder {
    @JvmField val values: ParametersBuilder = ParametersBuilder()

    fun e0(name: String, values: List<String>) = this.values.appendAll(name, values)
}

/** Ktor's ParametersBuilder: t0 is append. */
class yc4 : ParameterValuesBuilder() {
    fun t0(name: String, value: String) = values.append(name, value)
}

/** Built parameters: k gives the names decoded. */
class BuiltParameters(private val parameters: Parameters) {
    fun k(): Set<String> = parameters.names().map { it.decodeURLQueryComponent() }.toSet()
}

object ParametersBuild {
    @JvmStatic fun a(builder: yc4) = BuiltParameters(builder.values.build())
}

/** Ktor's encodeURLParameter(spaceToPlus). */
object hj0 {
    @JvmStatic fun e(text: String, spaceToPlus: Boolean) = text.encodeURLParameter(spaceToPlus)
}

/** Guava's Splitter settings: empty parts left out or not, the trimmer, at most limit parts. */
class SplitterSettings(val omitEmptyStrings: Boolean, val trimmer: CharMatcher, val limit: Int)

/** Splitter's SplittingIterator on the separator matcher its strategy holds, run by Guava. */
class SplittingIterator(strategy: DataHolder, splitter: SplitterSettings, toSplit: CharSequence) : Iterator<String> by split(strategy, splitter, toSplit)

private fun split(strategy: DataHolder, splitter: SplitterSettings, toSplit: CharSequence): Iterator<String> {
    val on = Splitter.on(strategy.value as CharMatcher)
    return (if (splitter.omitEmptyStrings) on.omitEmptyStrings() else on)
        .trimResults(splitter.trimmer).limit(splitter.limit).split(toSplit).iterator()
}

/** Guava's AbstractFuture with its setters open: l sets the value, m the failure. */
open class OpenFuture : AbstractFuture<Any?>() {
    fun l(value: Any?) = set(value)

    fun m(failure: Throwable) = setException(failure)
}

/** The future a Play services task completes. */
class TaskFuture : OpenFuture()

object NullPointerFailure {
    @JvmStatic fun m(): Nothing = throw NullPointerException()
}

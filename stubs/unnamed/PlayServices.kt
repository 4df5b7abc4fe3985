// Stand-in: Google Play services and Firebase internals (binder proxy, SafeParcelable writer, components, results,
// Crashlytics report model bases), for the project's files.
package unnamed

import android.content.Context
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable

/** Play services' BaseProxy: an AIDL proxy over a binder and its interface descriptor. */
open class RemoteProxy(@JvmField val binder: IBinder, @JvmField val descriptor: String, @JvmField val kind: Byte) : IInterface {
    override fun asBinder(): IBinder = binder

    /** A parcel that starts with the interface token. */
    fun obtainData(): Parcel = Parcel.obtain().also { it.writeInterfaceToken(descriptor) }
}

/** SafeParcelable's base: describeContents is 0. */
abstract class AbstractSafeParcelable : Parcelable {
    override fun describeContents() = 0
}

/** SafeParcelWriter: an object header is the id (0xFFFF0000 | id) and a length back-patched at the end. */
object ParcelHeaders {
    @JvmStatic fun begin(parcel: Parcel, id: Int): Int {
        parcel.writeInt(-0x10000 or id)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    @JvmStatic fun end(parcel: Parcel, start: Int) {
        val end = parcel.dataPosition()
        parcel.setDataPosition(start - 4)
        parcel.writeInt(end - start)
        parcel.setDataPosition(end)
    }

    /** Reads an object header and returns the position where the object ends. */
    @JvmStatic fun skip(parcel: Parcel): Int {
        val header = parcel.readInt()
        require(header and -0x10000 == -0x10000) { "Expected object header" }
        val size = parcel.readInt()
        return parcel.dataPosition() + size
    }
}

/** The parcel creators under their kind ids (SafeParcelCreator, ParcelCreator, StateParcelCreator are this one class); kind 0 restores
 *  a ParcelableMutableState (value, then the policy index). */
@Suppress("UNCHECKED_CAST")
open class SafeParcelCreator<T>(@JvmField val kind: Byte) : Parcelable.ClassLoaderCreator<T> {
    override fun createFromParcel(source: Parcel): T = createFromParcel(source, null)

    override fun createFromParcel(source: Parcel, loader: ClassLoader?): T = when (kind.toInt()) {
        0 -> {
            val value = source.readValue(loader ?: ParcelableMutableState::class.java.classLoader)
            val policy = when (val index = source.readInt()) {
                0 -> h50.c0
                1 -> zf2.g0
                2 -> zf2.a0
                else -> throw IllegalStateException("Unsupported MutableState policy $index was restored")
            }
            ParcelableMutableState(value, policy)
        }
        8 -> ParcelInts().apply {
            startX = source.readInt(); extentX = source.readInt(); padTop = source.readInt()
            padBottom = source.readInt(); extentY = source.readInt()
        }
        21 -> { source.setDataPosition(ParcelHeaders.skip(source)); PlacementParcelable() }
        else -> throw IllegalStateException("Unknown parcel kind $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any?>(size) as Array<T?>
}

class ParcelCreator<T>(kind: Byte) : SafeParcelCreator<T>(kind)

class StateParcelCreator<T>(kind: Byte) : SafeParcelCreator<T>(kind)

/** Play services' Task (also the Result a ResultCallback gets): d is isCanceled, h isSuccessful, f getResult, e getException. */
open class Task {
    @JvmField var d = false
    private var complete = false
    private var result: Any? = null
    private var exception: Exception? = null

    fun h() = complete && !d && exception == null

    fun f(): Any? {
        check(complete) { "Task is not yet complete" }
        exception?.let { throw RuntimeException(it) }
        return result
    }

    fun e(): Exception? = exception

    internal fun finish(value: Any?, failure: Exception?, canceled: Boolean) {
        check(!complete) { "Task is already complete" }
        complete = true; result = value; exception = failure; d = canceled
    }
}

/** Play services' TaskCompletionSource: completes its task once. */
class TaskCompletionSource {
    @JvmField val task = Task()

    fun setResult(value: Any?) = task.finish(value, null, false)

    fun setException(failure: Exception) = task.finish(null, failure, false)

    fun cancel() = task.finish(null, null, true)
}

/** Firebase components' Provider. */
fun interface Provider {
    fun get(): Any?
}

/** Firebase components: a component instance supplier. */
fun interface InstanceSupplier {
    fun get(): Any?
}

/** A supplier's input. */
class ValueHolder(@JvmField val value: Any?)

/** A component's dependency source, and the components built from a source or a context. */
interface DependencySource
class SourceComponent(@JvmField val source: DependencySource)
class ContextComponent(@JvmField val context: Context)

/** Firebase components' Qualified<T>: a type and its qualifier (UnqualifiedType makes one without a qualifier). */
open class QualifiedType(@JvmField val qualifier: Class<*>, @JvmField val type: Class<*>) {
    override fun equals(other: Any?) = other is QualifiedType && other.qualifier == qualifier && other.type == type
    override fun hashCode() = qualifier.hashCode() * 31 + type.hashCode()
    override fun toString() = if (qualifier == QualifiedType::class.java) type.name else "@${qualifier.name} ${type.name}"

    companion object {
        @JvmStatic fun of(type: Class<*>) = QualifiedType(QualifiedType::class.java, type)
    }
}

class UnqualifiedType(type: Class<*>) : QualifiedType(QualifiedType::class.java, type) {
    companion object {
        @JvmStatic fun a(type: Class<*>) = UnqualifiedType(type)
    }
}

/** Firebase's ComponentContainer as the factories call it: b is setOf. */
interface ComponentContainer : ServiceLocator {
    fun b(type: UnqualifiedType): Set<*> = getSetProvider(type)
}

/** Firebase components' Provider as the container hands it out. */
fun interface ServiceProvider {
    fun get(): Any?
}

/** Firebase components' Deferred: runs the handler once the value is there. */
class DeferredService(private val provider: ServiceProvider?) {
    fun whenAvailable(handler: (ServiceProvider) -> Unit) { provider?.let(handler) }
}

/** A Play services request, the service that runs it, and the client that owns the service. */
class BundleRequest(@JvmField val method: String)

open class BundleService {
    @JvmField var ready = false
    private val handlers = HashMap<String, (android.os.Bundle) -> Any?>()

    fun register(method: String, handler: (android.os.Bundle) -> Any?) { handlers[method] = handler }

    fun ensureReady() { ready = true }

    fun execute(extras: android.os.Bundle, request: BundleRequest): Any? {
        check(ready) { "Service not ready" }
        return (handlers[request.method] ?: throw UnsupportedOperationException(request.method))(extras)
    }
}

class BundleTaskOwner(@JvmField val service: BundleService)

/** Firebase datatransport's ExperimentIds base. */
abstract class AbstractExperimentIds

/** Crashlytics report model: Execution's base and parts. */
abstract class ExecutionInfo
data class ExceptionInfo(@JvmField val type: String, @JvmField val reason: String?)
data class AppExitInfo(@JvmField val pid: Int, @JvmField val reasonCode: Int)
data class ProfilingManagerInfo(@JvmField val id: String)
data class SignalInfo(@JvmField val name: String, @JvmField val code: String, @JvmField val address: Long)

/** Firebase sessions' data collection status. */
data class DataCollectionStatus(@JvmField val performance: Int, @JvmField val crashlytics: Int, @JvmField val sessionSamplingRate: Double)

/** Play services' ApiException causes and details. */
open class ServiceError(message: String?) : Exception(message)
data class FailureDetails(@JvmField val statusCode: Int, @JvmField val message: String?)

/** MobStore's cancellable work. */
interface Cancellable {
    fun onStart()
    fun cancel()
}

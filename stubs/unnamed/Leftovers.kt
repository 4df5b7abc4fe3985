// Stand-in: small library internals with no known origin or from AndroidX (loader, fragment, lifecycle), under the
// renamed names the project's leftover files use.
package unnamed

import android.app.Dialog
import android.graphics.Path
import androidx.compose.runtime.snapshots.StateRecord
import androidx.lifecycle.ViewModelStore
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

/** The defaults behind the Defaults interface. */
object DefaultsImpl

/** A configuration of a kind and flags, and its kinds. */
class zx6(@JvmField val kind: hv6, @JvmField val flags: Int)
enum class hv6 { a, b, c }

class DefaultHolder
object SharedConstants {
    @JvmField val VALUE = 0
}

/** A module's registration tag. */
class ModuleTag(@JvmField val kind: Byte)

/** A binding and what it is bound in. */
abstract class la4 {
    abstract fun b(): xr0
}
class xr0(@JvmField val name: String)

class TransformFactory(@JvmField val kind: Byte)
class TransformHolder(@JvmField val factory: TransformFactory, @JvmField val kind: Byte)
class NoOpLogger

/** What a completion or cancellation is reported to. */
interface Callback {
    fun onComplete()
    fun onCancel()
}

/** Play services' Feature: an API name and version. */
class FieldName(@JvmField val name: String, @JvmField val version: Long) {
    override fun toString() = "$name(v$version)"
}

/** androidx.loader's ModernAsyncTask: the invoked flag and postResult. */
open class xn(private val onResult: (Any?) -> Unit) {
    @JvmField val A = AtomicBoolean()

    fun a(result: Any?) {
        A.set(true)
        onResult(result)
    }
}

/** The task's work. */
fun interface iw3 : Callable<Any?>

object ts3 {
    /** Rethrows a failure of the background work as a RuntimeException. */
    @JvmStatic fun n(message: String, cause: Throwable?): Nothing = throw RuntimeException(message, cause)

    /** A required value was missing. */
    @JvmStatic fun r(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic fun h(message: String): Nothing = throw IllegalArgumentException(message)
}

/** androidx.fragment's DialogFragment: the dialog it shows and its cancel callback. */
open class DialogHost {
    @JvmField var dialog: Dialog? = null
    @JvmField var cancelled = 0

    open fun onCancel(dialog: Dialog) { cancelled++ }
}

/** androidx.lifecycle's ViewModelStore. */
open class Store : ViewModelStore()

/** Compose's AndroidPath: the platform path inside. */
class fe(@JvmField val a: Path = Path())

/** Compose's StateRecord in the form the project's records implement: copyFrom is assign, copyAt is create(id). */
abstract class SnapshotRecord(id: Long) : StateRecord(id), qp5 {
    abstract fun copyFrom(record: SnapshotRecord)
    abstract fun copyAt(id: Long): SnapshotRecord

    override fun assign(value: StateRecord) = copyFrom(value as SnapshotRecord)
    override fun create(): StateRecord = copyAt(androidx.compose.runtime.snapshots.Snapshot.current.snapshotId)
    override fun create(snapshotId: Long): StateRecord = copyAt(snapshotId)
}

/** A value in the measurement script interpreter. */
interface ox6 {
    fun i(): Boolean?
    fun k(): Double?
    fun j(): String?
    fun e(): Iterator<ox6>?
    fun s(): ox6
    fun p(name: String, scope: en6, args: ArrayList<*>): ox6

    companion object {
        /** undefined. */
        @JvmField val p: ox6 = tx6("undefined")
    }
}

/** A value with properties. */
interface hx6 {
    fun c(name: String): ox6
    fun f(name: String, value: ox6?)
    fun q(name: String): Boolean

    companion object {
        /** A method call on an object that its class does not handle: only hasOwnProperty is built in. */
        @JvmStatic fun l(target: Any, name: tx6, scope: en6, args: ArrayList<*>): ox6 {
            if (name.value == "hasOwnProperty" && target is hx6 && args.size == 1) {
                return tx6((target.q((args[0] as ox6).j()!!)).toString())
            }
            throw IllegalArgumentException("${name.value} is not a function")
        }
    }
}

/** The interpreter's scope. */
class en6

/** A string value. */
data class tx6(@JvmField val value: String) : ox6 {
    override fun i() = value.isNotEmpty()
    override fun k() = value.toDoubleOrNull() ?: Double.NaN
    override fun j() = value
    override fun e(): Iterator<ox6> = value.map { tx6(it.toString()) }.iterator()
    override fun s() = this
    override fun p(name: String, scope: en6, args: ArrayList<*>): ox6 =
        if (name == "toString") this else hx6.l(this, tx6(name), scope, args)
    override fun toString() = value
}

/** Iterates property names as string values. */
class bx6(private val names: Iterator<*>) : Iterator<ox6> {
    override fun hasNext() = names.hasNext()
    override fun next(): ox6 = tx6(names.next().toString())
}

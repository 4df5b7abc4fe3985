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
class KindConfig(@JvmField val kind: ConfigKind, @JvmField val flags: Int)
enum class ConfigKind { a, b, c }

class DefaultHolder
object SharedConstants {
    @JvmField val VALUE = 0
}

/** A module's registration tag. */
class ModuleTag(@JvmField val kind: Byte)

/** A binding and what it is bound in. */
abstract class AbstractScopedBinding {
    abstract fun b(): Binding
}
class Binding(@JvmField val name: String)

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
open class ModernAsyncTask(private val onResult: (Any?) -> Unit) {
    @JvmField val A = AtomicBoolean()

    fun a(result: Any?) {
        A.set(true)
        onResult(result)
    }
}

/** The task's work. */
fun interface AsyncTaskWork : Callable<Any?>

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
class AndroidPath(@JvmField val a: Path = Path())

/** Compose's StateRecord in the form the project's records implement: copyFrom is assign, copyAt is create(id). */
abstract class SnapshotRecord(id: Long) : StateRecord(id), qp5 {
    abstract fun copyFrom(record: SnapshotRecord)
    abstract fun copyAt(id: Long): SnapshotRecord

    override fun assign(value: StateRecord) = copyFrom(value as SnapshotRecord)
    override fun create(): StateRecord = copyAt(androidx.compose.runtime.snapshots.Snapshot.current.snapshotId)
    override fun create(snapshotId: Long): StateRecord = copyAt(snapshotId)
}

/** A value in the measurement script interpreter. */
interface ScriptValue {
    fun i(): Boolean?
    fun k(): Double?
    fun j(): String?
    fun e(): Iterator<ScriptValue>?
    fun s(): ScriptValue
    fun p(name: String, scope: ScriptScope, args: ArrayList<*>): ScriptValue

    companion object {
        /** undefined. */
        @JvmField val p: ScriptValue = ScriptString("undefined")
    }
}

/** A value with properties. */
interface ScriptObject {
    fun c(name: String): ScriptValue
    fun f(name: String, value: ScriptValue?)
    fun q(name: String): Boolean

    companion object {
        /** A method call on an object that its class does not handle: only hasOwnProperty is built in. */
        @JvmStatic fun l(target: Any, name: ScriptString, scope: ScriptScope, args: ArrayList<*>): ScriptValue {
            if (name.value == "hasOwnProperty" && target is ScriptObject && args.size == 1) {
                return ScriptString((target.q((args[0] as ScriptValue).j()!!)).toString())
            }
            throw IllegalArgumentException("${name.value} is not a function")
        }
    }
}

/** The interpreter's scope. */
class ScriptScope

/** A string value. */
data class ScriptString(@JvmField val value: String) : ScriptValue {
    override fun i() = value.isNotEmpty()
    override fun k() = value.toDoubleOrNull() ?: Double.NaN
    override fun j() = value
    override fun e(): Iterator<ScriptValue> = value.map { ScriptString(it.toString()) }.iterator()
    override fun s() = this
    override fun p(name: String, scope: ScriptScope, args: ArrayList<*>): ScriptValue =
        if (name == "toString") this else ScriptObject.l(this, ScriptString(name), scope, args)
    override fun toString() = value
}

/** Iterates property names as string values. */
class PropertyNameIterator(private val names: Iterator<*>) : Iterator<ScriptValue> {
    override fun hasNext() = names.hasNext()
    override fun next(): ScriptValue = ScriptString(names.next().toString())
}

// Stand-in: Ktor io's writer scope and Compose runtime's snapshot-flow internals under the
// renamed names ShopStateLoader uses.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.WriterScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

typealias WriteChannel = ByteWriteChannel
typealias ChannelWriterScope = WriterScope
typealias TaskScope = CoroutineScope
typealias ValueCollector = FlowCollector<Any?>

fun CoroutineScope.context(): CoroutineContext = coroutineContext

/** MutableState under the name ShopStateLoader and ComposeLambdaWrapper use (y04 is one; StateRef wraps a real one). */
interface StateHolder<T> : MutableState<T>

/** kotlin.jvm.functions.Function0 as the Java files name it; create() is its body. */
fun interface ClickCallback : () -> Any? {
    fun create(): Any?

    override fun invoke(): Any? = create()
}

/** A coroutine context's job. */
class ScopeJob(val job: Job) {
    fun isCancelled(): Boolean = job.isCancelled

    @OptIn(InternalCoroutinesApi::class)
    fun cancellationException() = job.getCancellationException()
}

object JobLookup {
    fun jobOf(context: CoroutineContext): ScopeJob = ScopeJob(context[Job]!!)
}

fun ChildJob(parent: ScopeJob): CompletableJob = Job(parent.job)

object CancellationErrors {
    fun create(message: String, cause: Throwable) = kotlinx.coroutines.CancellationException(message, cause)
}

object RuntimeChecks {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

object ChannelFactory {
    fun create(capacity: Int, defaultsMask: Int, onUndelivered: Any?): Channel<Unit> = Channel(capacity)
}

/** Signals each registered channel when a snapshot change touches a state object it read. */
open class BaseManager {
    private val reads = HashMap<Channel<Unit>, Set<Any>>()
    private val handle: ObserverHandle = Snapshot.registerApplyObserver { changed, _ ->
        val touched = synchronized(reads) { reads.filterValues { read -> changed.any { it in read } }.keys.toList() }
        touched.forEach { it.trySend(Unit) }
    }

    fun watch(updates: Channel<Unit>, read: Set<Any>) = synchronized(reads) { reads[updates] = read }

    fun unregister(updates: Channel<Unit>) = synchronized(reads) { reads.remove(updates) }

    fun dispose() = handle.dispose()
}

class ObserverManager : BaseManager()

class ManagerHolder {
    var manager: BaseManager? = null

    /** Runs block in a read-only snapshot, remembering what it read for the updates channel. */
    fun read(updates: Channel<Unit>, block: ClickCallback): Any? {
        val read = HashSet<Any>()
        val snapshot = Snapshot.takeSnapshot { read.add(it) }
        try {
            return snapshot.enter { block() }.also { manager!!.watch(updates, read) }
        } finally {
            snapshot.dispose()
        }
    }
}

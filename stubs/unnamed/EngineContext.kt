// Stand-in: Ktor's OkHttp engine (HttpClientEngineBase) lazies and kotlinx.coroutines context pieces under the
// renamed names HttpClientProvider uses: the engine's dispatcher and its coroutine context, a silent supervisor
// (SupervisorJob plus an exception handler that drops failures) named "ktor-okhttp-context".
package unnamed

import io.ktor.client.engine.okhttp.OkHttpConfig
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** The OkHttp engine as its lazies see it: its config, its dispatcher (HttpClientProvider 0) and its context (1). */
class ClientHolder(private val config: OkHttpConfig) {
    fun getConfig(): OkHttpConfig = config

    @JvmField val engineContext: kotlin.Lazy<Any?> = lazy(HttpClientProvider(this, 0))

    val coroutineContext: CoroutineContext by lazy { HttpClientProvider(this, 1).create() as CoroutineContext }
}

/** kotlinx.coroutines' Dispatchers object, read before its IO dispatcher. */
class Dispatcher

object DispatcherDefaults {
    @JvmField val DEFAULT = Dispatcher()
}

/** The engine's default dispatcher: Dispatchers.IO. */
object ClientDefaults {
    @JvmField val EMPTY: CoroutineContext = Dispatchers.IO
}

/** SupervisorJob(parent). */
class ClientEngineConfig(parent: Any?) {
    val job = SupervisorJob(parent as Job?)
}

/** A context element key: DEFAULT is CoroutineExceptionHandler's. */
class ContextKeys(val key: CoroutineContext.Key<*>) {
    companion object {
        @JvmField val DEFAULT = ContextKeys(CoroutineExceptionHandler)
    }
}

/** The exception handler of Ktor's SilentSupervisor: failures of children are dropped. */
class RetryPolicy(keys: ContextKeys, kind: Byte) : AbstractCoroutineContextElement(keys.key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}

/** CoroutineName(name). */
class ClientNameElement(name: String) : CoroutineContext by CoroutineName(name)

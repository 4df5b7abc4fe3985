/*
 * Checks FlowOperator's three ways of collecting an upstream. It collects directly in the caller
 * when nothing changes, in a switched context when the dispatcher stays the same, and through a
 * channel when the dispatcher or buffer changes. NotingFlow records the coroutine context and
 * thread of each collection. NotingOperator is a minimal subclass whose create rebuilds it over
 * the same upstream, so the assertions compare those records with the caller's own context.
 */
package unnamed

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx's Channel.OPTIONAL_CHANNEL (internal there): no channel unless one is needed. */
const val OPTIONAL_CHANNEL = -3

/** An upstream of 1 and 2 that notes the context and thread it is collected in. */
class NotingFlow : Flow<Any?> {
    val contexts = ArrayList<CoroutineContext>()
    val threads = ArrayList<Thread>()

    override suspend fun collect(collector: FlowCollector<Any?>) {
        contexts += currentCoroutineContext()
        threads += Thread.currentThread()
        collector.emit(1)
        collector.emit(2)
    }
}

/**
 * BufferOverflow.SUSPEND is passed on every construction; create keeps the upstream and takes only
 * the new context and capacity.
 */
class NotingOperator(upstream: Flow<Any?>, context: CoroutineContext, capacity: Int) :
    FlowOperator(upstream, context, capacity, BufferOverflow.SUSPEND) {
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) =
        NotingOperator(upstream, context, capacity)
}

/** FlowOperator (kotlinx's ChannelFlowOperator) over the real channel flow: its fast paths and its channel. */
class FlowPiecesTest {
    @Test
    fun sameContextIsCollectedInTheCaller() = runBlocking {
        val upstream = NotingFlow()
        assertEquals(listOf(1, 2), NotingOperator(upstream, EmptyCoroutineContext, OPTIONAL_CHANNEL).toList())
        // The same Job means the upstream ran in the collector's own coroutine, with no channel in
        // between.
        assertSame(coroutineContext[Job], upstream.contexts.single()[Job])
    }

    @Test
    fun sameDispatcherRunsUpstreamInTheNewContextAndEmitsInTheCollectors() = runBlocking(CoroutineName("outer")) {
        val upstream = NotingFlow()
        val names = ArrayList<String?>()
        // Only CoroutineName changes, so the dispatcher stays the same and no channel is needed.
        NotingOperator(upstream, CoroutineName("up"), OPTIONAL_CHANNEL).collect { names += currentCoroutineContext()[CoroutineName]?.name }
        assertEquals("up", upstream.contexts.single()[CoroutineName]?.name)
        assertSame(coroutineContext[Job], upstream.contexts.single()[Job])
        // Values arrive in the collector's context, named outer, even though the upstream ran
        // under the name up.
        assertEquals(listOf("outer", "outer"), names)
    }

    @Test
    fun otherDispatcherOrABufferGoesThroughAChannel() = runBlocking {
        val caller = Thread.currentThread()
        val switched = NotingFlow()
        // IO differs from the caller's dispatcher, so the upstream runs on an IO thread and the
        // values cross a channel.
        assertEquals(listOf(1, 2), withContext(Dispatchers.Unconfined) { NotingOperator(switched, Dispatchers.IO, OPTIONAL_CHANNEL).toList() })
        assertNotSame(caller, switched.threads.single())
        val buffered = NotingFlow()
        assertEquals(listOf(1, 2), NotingOperator(buffered, EmptyCoroutineContext, Channel.BUFFERED).toList())
        // A buffered capacity forces a channel even without a context change, so the upstream runs
        // under a producer Job of its own.
        assertNotEquals(coroutineContext[Job], buffered.contexts.single()[Job])
    }
}

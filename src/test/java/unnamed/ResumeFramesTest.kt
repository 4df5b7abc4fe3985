/*
 * Runs each coroutine owner inside runBlocking with a callback that yields first, so every call
 * really suspends and must be resumed. The suspend lambdas are cast to Function1 or Function3, the
 * JVM shape of a suspend function, whose last argument is the continuation. List processing,
 * draining and filling are entered through suspendCoroutineUninterceptedOrReturn, which hands them
 * the caller's continuation directly.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Each owner suspends once and is re-entered through its resume frame. */
@Suppress("UNCHECKED_CAST")
class ResumeFramesTest {
    @Test
    fun ownersResumeThroughTheirFrames() = runBlocking {
        val read: suspend () -> Any? = { yield(); "line" }
        assertEquals("line", ReaderTask(read as Function1<Any?, Any?>).execute())
        assertEquals(7, SuspendingSource(mapOf("k" to 7)).fetch(5, "k"))

        val out = File.createTempFile("out", ".txt").apply { deleteOnExit() }
        val err = File.createTempFile("err", ".txt").apply { deleteOnExit() }
        FileExporter(out, err).export("report")
        // The second export goes to a fresh out file, so the first keeps "report"; a Throwable
        // lands in err as its toString.
        FileExporter(File(out.path + ".2").apply { deleteOnExit() }, err).export(IllegalStateException("bad"))
        assertEquals("report", out.readText())
        assertEquals("java.lang.IllegalStateException: bad", err.readText())

        val send: suspend (Any?, Any?) -> Any? = { url, headers -> yield(); "$url $headers" }
        val session = RequestSession("t0k", send as Function3<Any?, Any?, Any?, Any?>)
        // The handler joins the base URL and the path, and sends the session token as a Bearer
        // header.
        assertEquals("https://api.example/v1/rows {Authorization=Bearer t0k}",
            RequestHandler(session, "https://api.example/v1").execute("/rows"))

        val seen = mutableListOf<String>()
        val handle: suspend (Any?, Any?) -> Any? = { receiver, entry -> yield(); seen += "$receiver:${(entry as ProcessingEntry).index}=${entry.item}" }
        val cursor = suspendCoroutineUninterceptedOrReturn<Any?> { ListProcessor.process(ProcessingScope(handle as Function3<Any?, Any?, Any?, Any?>), "r", ProcessingCursor(), listOf("a", "b"), null, it) }
        assertEquals(listOf("r:0=a", "r:1=b"), seen)
        assertEquals(2, (cursor as ProcessingCursor).position)

        val sink = Sink().apply { values.addAll(listOf(1, 2, 3)) }
        assertEquals(3, suspendCoroutineUninterceptedOrReturn<Any?> { SuspendHelpers.continueSuspend(sink, it) })
        assertTrue(sink.closed)

        val target = mutableListOf<Any?>()
        suspendCoroutineUninterceptedOrReturn<Any?> { ListFiller.fill(target, "x", 2, it) }
        assertEquals(listOf("x", "x"), target)

        val repository = Repository()
        val report = ReportCoroutine(repository, arrayListOf("a", "b", "c"), setOf("a", "c"))
            .invoke(ReportScope(), Session("s1"), "done", ReportExtras())
        // Only the items in the set are kept, in list order; the report also carries the session
        // the repository saved.
        assertEquals(Report(repository.reports.single().session, listOf("a", "c"), "done"), report)
    }
}

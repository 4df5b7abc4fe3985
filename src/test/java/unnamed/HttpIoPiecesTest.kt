/*
 * Exercises HTTP and I/O helpers one at a time against real or in-memory endpoints: header and
 * error types, an HTTP/2 window-update write, reference-counted files, a parser and a log writer,
 * the OkHttp engine's coroutine context, a ByteChannel writer and the default-request merge.
 * Servers and temp files are local and opened per test; a small HttpServer on a free loopback port
 * supplies a real response where a type needs one. Coroutine code runs under runBlocking or
 * through a direct invoke with a do-nothing completion, so each result is read on the calling
 * thread.
 */
package unnamed

import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.toByteArray
import io.ktor.utils.io.writeStringUtf8
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import io.ktor.http.URLProtocol
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okio.Buffer
import okio.Sink
import okio.buffer
import okio.source
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.net.InetSocketAddress
import okhttp3.internal.http2.ErrorCode

class HttpIoPiecesTest {
    /**
     * Each temp file is deleted when the JVM exits.
     */
    private fun tempFile() = File.createTempFile("piece", ".bin").apply { deleteOnExit() }

    @Test
    fun headersErrorsAndConfigs() {
        assertTrue(EmptyHeaders.INSTANCE.isEmpty())
        assertTrue(EmptyHeaders.INSTANCE.names().isEmpty())
        assertNull(EmptyHeaders.INSTANCE.getValues("Accept"))
        assertEquals("Headers []", EmptyHeaders.INSTANCE.toString())

        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Every request gets a 400 with a length of -1, which means no body, so the client
            // response carries status 400.
            createContext("/") { it.sendResponseHeaders(400, -1); it.close() }
            start()
        }
        val response = runBlocking { HttpClient(OkHttp).get("http://127.0.0.1:${server.address.port}/rows") }
        // The server can stop before the assertions, because the response has already been
        // received.
        server.stop(0)
        val error = ErrorWithHint("bad row", "check the id", JsonPrimitive("id"), "22P02", response)
        // The description puts code, hint and details on separate lines and writes the details as
        // JSON, which is why id appears in quotes.
        assertEquals("Code: 22P02\nHint: check the id\nDetails: \"id\"", error.description)
        // The status code is taken from the response.
        assertEquals(400, error.statusCode)

        fun config(password: String) = LoginConfig(0, null).apply {
            email = "ann@mail.example"; this.password = password; data = buildJsonObject { put("a", 1) }
        }
        // Equality and hashing follow email, password and data, so changing only the password
        // breaks equality.
        assertEquals(config("pw"), config("pw"))
        assertEquals(config("pw").hashCode(), config("pw").hashCode())
        assertNotEquals(config("pw"), config("other"))
        assertEquals("Config(email=ann@mail.example, password=pw, data={\"a\":1})", config("pw").toString())
    }

    @Test
    fun windowUpdateWritesAFrameOrFailsTheConnection() {
        val out = Buffer()
        val connection = Http2Connection(out)
        // The increment 1000 is 0x3e8, which appears as the last four bytes of the frame below.
        assertEquals(Unit, WindowUpdateTask(connection, 3, 1000).m())
        // 9-byte frame header (length 4, type 8 WINDOW_UPDATE, no flags, stream 3), then the increment
        assertEquals("000004080000000003000003e8", out.readByteString().hex())
        assertNull(connection.failure)

        // Every write to this sink throws, so the window update can never go out.
        val broken = object : Sink by Buffer() {
            override fun write(source: Buffer, byteCount: Long) = throw IOException("reset")
        }
        val failing = Http2Connection(broken.buffer())
        WindowUpdateTask(failing, 3, 1000).m()
        // A failed write shuts the connection with PROTOCOL_ERROR for both the connection and the
        // stream, and keeps the IOException as the failure.
        assertEquals(ErrorCode.PROTOCOL_ERROR, failing.connectionCode)
        assertEquals(ErrorCode.PROTOCOL_ERROR, failing.streamCode)
        assertEquals("reset", failing.failure?.message)
    }

    @Test
    fun filesRecordsAndStreams() {
        val recordFile = tempFile()
        StorageRecord(44100, 2, 1L shl 40, 99).write(recordFile)
        // The round trip checks that the third field, 1 shl 40, keeps bits above the lower 32.
        assertEquals(24L, recordFile.length())
        assertEquals(StorageRecord(44100, 2, 1L shl 40, 99), StorageRecord.read(recordFile))

        val shared = tempFile().apply { writeText("hello, world") }
        val file = RefCountedFile(RandomAccessFile(shared, "r"))
        // A slice starting at offset 7 of "hello, world" covers "world".
        val slice = file.openSlice(7).buffer()
        assertEquals(12L, file.size())
        // Closing the file stops new slices from opening, but the slice already open can still
        // read.
        file.close()
        assertTrue(runCatching { file.openSlice(0) }.isFailure)
        assertEquals("world", slice.readUtf8())
        slice.close()
        // Closing the last slice releases the file itself, so its length can no longer be read.
        assertTrue(runCatching { file.file.length() }.isFailure)

        var closed = false
        // Closing the wrapper closes the source it wraps.
        InflaterWrapper(object : UncheckedForwardingSource("x".byteInputStream().source()) {
            override fun close() { closed = true }
        }).close()
        assertTrue(closed)
        val raw = InflaterWrapper()
        raw.close()
        // A wrapper created with its own Inflater ends it on close, so inflating afterwards fails.
        assertTrue(runCatching { (raw.resource as java.util.zip.Inflater).inflate(ByteArray(1)) }.isFailure)

        val counter = ByteCountingStream()
        counter.write(ByteArray(5))
        counter.write(ByteArray(8), 2, 3)
        counter.write(1)
        // 5 + 3 + 1 bytes make 9.
        assertEquals(9L, counter.count)
        // Offset 3 plus length 2 runs past the end of the 4-byte array, so the write fails and the
        // count stays at 9.
        assertTrue(runCatching { counter.write(ByteArray(4), 3, 2) }.isFailure)
        assertEquals(9L, counter.count)
    }

    @Test
    fun parsesMessagesAndWritesLogLines() {
        val parser = MessageParser(ParserInput("ping;pong;"), ParserOptions(';'))
        // Messages are cut at each semicolon, and once the input is used up, next returns null.
        assertEquals(listOf("ping", "pong", null), listOf(parser.next(), parser.next(), parser.next()))
        val log = StringBuilder()
        // The message text comes from a lambda and is written as one line ending in a newline.
        ValueWriter(MessageSource(log)).write(5, LogMessage { "disk low" })
        assertEquals("WARN disk low\n", log.toString())
    }

    @Test
    fun engineContextIsANamedSilentSupervisorOnIo() = runBlocking {
        val context = ClientHolder(OkHttpConfig()).coroutineContext
        assertEquals("ktor-okhttp-context", context[CoroutineName]?.name)
        assertEquals(Dispatchers.IO, context[ContinuationInterceptor])
        // a failing request job is dropped: the engine's supervisor and its other jobs go on
        val engineJob = context[Job]!!
        CoroutineScope(context).launch { throw IOException("reset") }.join()
        assertTrue(engineJob.isActive)
    }

    @Test
    fun channelWriterClosesTheChannelOrCancelsItWithTheCause() = runBlocking {
        val written = ByteChannel()
        // After a block that succeeds, the channel is closed for writing.
        ShopStateLoader().runChannelCollect({ it.channel.writeStringUtf8("rows") }, written, this)
        assertEquals("rows", written.toByteArray().decodeToString())
        assertTrue(written.isClosedForWrite)

        val failed = ByteChannel()
        ShopStateLoader().runChannelCollect({ it.channel.writeStringUtf8("ro"); throw IOException("disk full") }, failed, this)
        // A failure cancels the channel, and the IOException sits at the end of the closed cause's
        // chain.
        assertEquals("disk full", generateSequence(failed.closedCause) { it.cause }.last().message)

        // the parent scope is cancelled while the block runs: the channel is cancelled with that job's cause
        val parent = CoroutineScope(Job())
        val cancelled = ByteChannel()
        // The block cancels the scope it runs in, so the channel is closed with a
        // CancellationException carrying that message.
        ShopStateLoader().runChannelCollect({ parent.cancel("screen closed") }, cancelled, parent)
        assertEquals("screen closed", generateSequence(cancelled.closedCause) { it.cause }.first { it is kotlinx.coroutines.CancellationException }.message)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun defaultRequestFillsARelativeRequestAndKeepsItsOwnValues() {
        val interceptor = RequestInterceptor { defaults ->
            defaults.urlHolder.apply {
                // The default path ends in an empty segment, which is a trailing slash, so the
                // request's relative rows segment is appended after rest/v1.
                protocol = URLProtocol.HTTPS; host = "db.example"; pathSegments = listOf("", "rest", "v1", "")
                params.putStrings("apikey", listOf("k1")); params.putStrings("select", listOf("*"))
            }
            defaults.headers.putStrings("accept", listOf("application/json", "text/plain"))
            defaults.headers.putStrings("Cookie", listOf("region=eu"))
            defaults.headers.putStrings("Authorization", listOf("Bearer k1"))
            // Attributes set here are only defaults, so the request's own retries value wins.
            defaults.attributes.put(AttributeKey("retries"), 3)
            (defaults.attributes.computeIfAbsent(AttributeKeys.PARAMETERS, AttributeFactory(2)) as MutableMap<Any?, Any?>)["schema"] = "public"
        }
        val request = Request().apply {
            url.pathSegments = listOf("rows")
            url.params.putStrings("select", listOf("id"))
            headers.putStrings("Accept", listOf("application/json"))
            headers.putStrings("Cookie", listOf("region=eu"))
            attributes.put(AttributeKey("retries"), 1)
            (attributes.computeIfAbsent(AttributeKeys.PARAMETERS, AttributeFactory(2)) as MutableMap<Any?, Any?>)["count"] = "exact"
        }
        val completion = Continuation<Any?>(EmptyCoroutineContext) {}
        // invoke runs the interceptor and the merge at once; the Unit return shows that it
        // finished without suspending.
        assertEquals(Unit, RequestDefaultsCoroutine(interceptor, completion).invoke(PipelineContext(request), null, completion))
        // The request's select=id wins over the default select=*, and the missing apikey is added
        // after it.
        assertEquals("https://db.example/rest/v1/rows?select=id&apikey=k1", request.url.toString())
        // a default value the request already has is not repeated, except in cookies
        assertEquals(listOf("application/json", "text/plain"), request.headers.getValues("Accept"))
        assertEquals(listOf("region=eu", "region=eu"), request.headers.getValues("Cookie"))
        // Header names match regardless of case: Accept meets accept, and the added Authorization
        // is found as authorization.
        assertEquals(listOf("Bearer k1"), request.headers.getValues("authorization"))
        assertEquals(1, request.attributes.get(AttributeKey("retries")))
        // The parameter maps from both sides are merged key by key.
        assertEquals(mapOf("count" to "exact", "schema" to "public"), request.attributes.get(AttributeKeys.PARAMETERS))

        // a request with its own host keeps its URL; only its missing protocol comes from the defaults
        val absolute = Request().apply { url.host = "cdn.example"; url.pathSegments = listOf("", "logo.png") }
        RequestDefaultsCoroutine(interceptor, completion).invoke(PipelineContext(absolute), null, completion)
        // The request's own host stays, and only https comes from the defaults.
        assertEquals("https://cdn.example/logo.png", absolute.url.toString())
    }
}

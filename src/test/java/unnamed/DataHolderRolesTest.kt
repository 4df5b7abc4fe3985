/*
 * Builds DataHolder through each of its constructors and checks the role each one plays against a
 * reference: Compose's spring spec, an Android binder, a task-backed future, local sockets,
 * SharedPreferences, parameter encoding, message factories and Guava's CharMatcher. Every test
 * constructs its own holder and inputs, so no role sees another's state. The last test runs
 * RequestDefaultsCoroutine's migration from SharedPreferences into Preferences by calling invoke
 * directly.
 */
package unnamed

import android.content.Context
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.util.SparseIntArray
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorizedSpringSpec
import com.google.common.base.CharMatcher
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.ArrayDeque
import java.util.concurrent.ExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** Each role of the merged DataHolder, with the library pieces it calls, and RequestDefaultsCoroutine's DataStore migration. */
@RunWith(RobolectricTestRunner::class)
class DataHolderRolesTest {
    /**
     * Returns what block throws, or null when it finishes normally, so the type and message of a
     * failure can be asserted.
     */
    private fun failure(block: () -> Unit) = runCatching(block).exceptionOrNull()

    @Test
    fun springSpecMatchesComposeAndListsAndScopesKeepTheirRules() {
        // Both specs get damping 0.5, stiffness 200 and per-dimension thresholds of 0.01 and 0.5,
        // and both run from the same start to the same target with zero initial velocity.
        val threshold = di(floatArrayOf(0.01f, 0.5f))
        val spec = DataHolder(0.5f, 200f, threshold)
        val compose = VectorizedSpringSpec(0.5f, 200f, AnimationVector2D(0.01f, 0.5f))
        val from = di(floatArrayOf(0f, 0f)); val to = di(floatArrayOf(10f, 40f)); val speed = di(floatArrayOf(0f, 0f))
        val a = AnimationVector2D(0f, 0f); val b = AnimationVector2D(10f, 40f)
        val duration = spec.c(from, to, speed)
        assertEquals(compose.getDurationNanos(a, b, a), duration)
        // Halfway through the duration, the positions must match within 1e-4 and the second
        // velocity within 1e-3.
        val half = compose.getValueFromNanos(duration / 2, a, b, a)
        assertArrayEquals(floatArrayOf(half.v1, half.v2), spec.i(duration / 2, from, to, speed).values, 1e-4f)
        assertEquals(compose.getVelocityFromNanos(duration / 2, a, b, a).v2, spec.t(duration / 2, from, to, speed)[1], 1e-3f)
        assertFalse(spec.b())
        // The holder built with a null threshold is also compared with Compose's spec built with
        // null.
        assertEquals(VectorizedSpringSpec<AnimationVector2D>(1f, 1500f, null).getDurationNanos(a, b, a),
            DataHolder(1f, 1500f, null).c(from, to, speed))

        val source = longArrayOf(4, 5, 6)
        val list = DataHolder(source).value as b04
        // A write into the source after construction must not show in the holder, which still
        // reads 4, 5, 6.
        source[0] = 9
        assertEquals(3, list.b)
        assertArrayEquals(longArrayOf(4, 5, 6), list.a.copyOf(list.b))
        assertEquals(0, (DataHolder(null as LongArray?).value as b04).b)

        assertTrue(DataHolder(0.toByte()).value is SparseIntArray)
        val writer = DataHolder(12.toByte())
        // An empty scope stack reports scope 0 and passes the completeness check.
        assertEquals(0L, writer.currentScope())
        writer.checkComplete()
        @Suppress("UNCHECKED_CAST") val scopes = writer.value as ArrayDeque<Long>
        scopes.push(7L)
        // With 7 on top, a check for scope 5 passes, but the completeness check now fails and
        // reports the stack depth and top scope.
        writer.expectScope(5)
        assertEquals("data item not completed, stackSize: 1 scope: 7", failure { writer.checkComplete() }?.message)
        // With -1 on top, a check for 5 fails, and only a check for -1 itself passes.
        scopes.push(-1L)
        assertEquals("expected non-string scope or scope 5 but found -1", failure { writer.expectScope(5) }?.message)
        writer.expectScope(-1)

        assertEquals(ConsentStatus.GRANTED, DataHolder.fromChar("1").value)
        // A string longer than one character falls back to UNINITIALIZED, and so does null.
        assertEquals(ConsentStatus.UNINITIALIZED, DataHolder.fromChar("10").value)
        assertEquals(ConsentStatus.UNINITIALIZED, DataHolder.fromChar(null).value)
    }

    @Test
    fun binderCallCompletesTheTaskAndTaskCompletesTheFuture() {
        val received = mutableListOf<ByteArray>()
        val service = object : Binder() {
            // Acts as the remote service: it enforces the interface token, reads a callback binder
            // and the payload, and answers one-way on the callback with status 0 for transaction
            // code 31 and 8 for any other code.
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("measurement.service")
                val callback = data.readStrongBinder()
                received += data.createByteArray()!!
                val status = Parcel.obtain().apply { writeInt(if (code == 31) 0 else 8) }
                callback.transact(1, status, null, IBinder.FLAG_ONEWAY)
                // The status parcel can be recycled right after the call, because a one-way
                // transact does not wait for the callback.
                status.recycle()
                return true
            }
        }
        val source = TaskCompletionSource()
        DataHolder(x97(byteArrayOf(1, 2, 3))).accept(j87(h87(service, "measurement.service")), source)
        assertArrayEquals(byteArrayOf(1, 2, 3), received.single())
        assertTrue(source.task.h())

        val done = TaskFuture()
        // A task that already holds a result completes the future with that result.
        DataHolder(done).completeWith(TaskCompletionSource().apply { setResult("token") }.task)
        assertEquals("token", done.get())
        val failed = TaskFuture()
        DataHolder(failed).completeWith(TaskCompletionSource().apply { setException(IOException("offline")) }.task)
        // An exception from the task comes out of get wrapped in an ExecutionException.
        assertEquals("offline", (failure { failed.get() } as ExecutionException).cause?.message)
        val canceled = TaskFuture()
        DataHolder(canceled).completeWith(TaskCompletionSource().apply { cancel() }.task)
        assertTrue(canceled.isCancelled)
    }

    @Test
    fun connectionFinderTriesRoutesInOrderAndKeepsTheFirstFailure() {
        // Binding port 0 and closing at once leaves a port with nothing listening, so connecting
        // to it is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val refused = InetSocketAddress("127.0.0.1", closedPort)
        ServerSocket(0).use { server ->
            val planner = RealRoutePlanner(listOf(refused, InetSocketAddress("127.0.0.1", server.localPort)), 2000)
            // The refused route is tried first and the listening one second, so the returned
            // socket belongs to the second.
            val connection = DataHolder(planner).nextResponse()
            assertEquals(server.localPort, connection.socket.port)
            connection.socket.close()
        }

        val bothRefused = failure { DataHolder(RealRoutePlanner(listOf(refused, refused), 2000)).nextResponse() }
        assertTrue(bothRefused is IOException)
        // Two refusals produce one IOException, with the other attached as suppressed.
        assertEquals(1, bothRefused!!.suppressed.size)

        val canceled = RealRoutePlanner(listOf(refused), 2000).apply { H.cancel() }
        assertEquals("Canceled", failure { DataHolder(canceled).nextResponse() }?.message)
    }

    @Test
    fun preferencesParametersFactoriesAndSplitter() {
        val prefs = DataHolder(RuntimeEnvironment.getApplication().getSharedPreferences("roles", Context.MODE_PRIVATE))
        assertNull(prefs.getPreference("name"))
        // An empty string is stored and read back as itself, not as absent.
        prefs.putString2("name", "")
        assertEquals("", prefs.getPreference("name"))
        prefs.removePreference("name")
        assertNull(prefs.getPreference("name"))

        val encoded = yc4()
        val params = DataHolder(encoded)
        // Names and values are stored percent-encoded: the space in the name becomes %20, spaces
        // in values become +, and & becomes %26.
        params.putStrings("sort by", listOf("a b", "1&2"))
        params.putEntry("q", "x y")
        assertEquals(listOf("a+b", "1%262"), encoded.values.getAll("sort%20by"))
        assertEquals(listOf("x+y"), encoded.values.getAll("q"))
        // getKeys returns the names decoded.
        assertEquals(setOf("sort by", "q"), params.getKeys())

        class Info(val name: String) : MessageInfo
        fun factory(type: Class<*>, name: String) = object : MessageInfoFactory {
            // Each test factory accepts only its own type and answers it with an Info carrying its
            // label.
            override fun l(type2: Class<*>) = type2 == type
            override fun m(type2: Class<*>) = Info(name)
        }
        val factories = DataHolder(arrayOf(factory(String::class.java, "generated"), factory(Int::class.java, "descriptor")))
        // The Int factory is second in the array, so the lookup has to go past the first.
        assertTrue(factories.l(Int::class.java))
        assertEquals("descriptor", (factories.m(Int::class.java) as Info).name)
        assertEquals("No factory is available for message type: java.lang.Long",
            failure { factories.m(java.lang.Long::class.java) }?.message)

        // Splits on either comma or semicolon with whitespace trimming and 3 as the third setting.
        // The empty piece between the two semicolons is dropped, and the third piece takes the
        // rest of the input, comma included.
        val parts = DataHolder(CharMatcher.anyOf(",;")).iterate(SplitterSettings(true, CharMatcher.whitespace(), 3), " a, b;;c ,d")
        assertEquals(listOf("a", "b", "c ,d"), parts.asSequence().toList())
    }

    @Test
    fun sharedPreferencesMigrateIntoPreferencesWithoutOverwritingStoredOnes() {
        val shared = RuntimeEnvironment.getApplication().getSharedPreferences("legacy", Context.MODE_PRIVATE)
        // debug is written but is not in the migrated key set, so it must not appear in the
        // result.
        shared.edit().putInt("streak", 4).putString("name", "ann").putStringSet("owned", setOf("frame"))
            .putBoolean("debug", true).commit()
        // The stored preferences already hold name, so the shared value must not replace it.
        val stored = Preferences(mapOf(PreferencesKey("name") to "bob"), true)
        val completion = Continuation<Any?>(EmptyCoroutineContext) {}
        // invoke is called directly with a completion that does nothing, and the result is read
        // from its return value, so the migration has to finish without suspending for the cast to
        // hold.
        val migrated = RequestDefaultsCoroutine(3, completion)
            .invoke(PreferencesSource(shared, setOf("streak", "name", "owned")), stored, completion) as Preferences
        assertEquals(mapOf(PreferencesKey("name") to "bob", PreferencesKey("streak") to 4, PreferencesKey("owned") to setOf("frame")),
            migrated.asMap())
        // The migrated result rejects a further write with IllegalStateException.
        assertTrue(failure { migrated.set(PreferencesKey("streak"), 5) } is IllegalStateException)
    }
}

/*
 * Exercises several media, component and crash-report classes on inputs built in the test. The
 * covered areas are frame equality and merging, the first timestamp read from a byte header,
 * parcel round trips, service lookup, chained callbacks, and JSON parsing through
 * ModuleDispatcher. Each test is independent and shares no state with the others.
 */
package unnamed

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Play services, Firebase and media3 pieces of the first commit, with inputs made here. */
@RunWith(RobolectricTestRunner::class)
class PlayServicesMediaTest {
    /**
     * Ints above 127 wrap to negative bytes, so 0xFF becomes -1 and header values can be written
     * as unsigned hex.
     */
    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    @Test
    fun chapterFramesAndMetadataLists() {
        val child = object : Frame("TIT2") {}
        val a = ChapterFrame("ch1", 0, 1000, 10L, 200L, arrayOf(child))
        val noChildren = ChapterFrame("ch1", 0, 1000, 10L, 200L, arrayOf())
        // The child frames count for equals. The hash codes are expected to match anyway, so
        // hashCode does not depend on the children.
        assertNotEquals(a, noChildren)
        assertEquals(a.hashCode(), noChildren.hashCode())
        assertEquals(a, ChapterFrame("ch1", 0, 1000, 10L, 200L, arrayOf(child)))

        val timed = TimedEntryList(5L, a)
        val merged = timed.merge(TimedEntryList(listOf(noChildren)))
        // merge appends the other list's entries and keeps this list's presentation time of 5.
        assertEquals(TimedEntryList(5L, a, noChildren), merged)
        // Merging with null returns the same instance, not a copy.
        assertSame(timed, timed.merge(null))
        assertEquals("entries=[CHAP], presentationTimeUs=5", timed.toString())
        // Without a time, toString lists only the entries.
        assertEquals("entries=[CHAP]", TimedEntryList(a).toString())
    }

    @Test
    fun oggFlacFirstTimestampIsTheBlockSize() {
        // readSample is stubbed out, so only readFirstTimestamp and reset are exercised.
        val reader = object : StreamExtractor() {
            override fun readSample(scanner: ByteScanner, position: Long, spec: TextStyleSpec) = false
        }
        // key 6: the block size is the byte after the frame number, plus one
        val scanner = ByteScanner(bytes(0xFF, 0xF8, 0x69, 0x0C, 0x05, 0x3F))
        assertEquals(64L, reader.readFirstTimestamp(scanner))
        // Reading the first timestamp must leave the scanner at position 0, so the same bytes can
        // be read again afterwards.
        assertEquals(0, scanner.position)
        assertEquals(4096L, reader.readFirstTimestamp(ByteScanner(bytes(0xFF, 0xF8, 0xC9, 0x0C))))
        // A header that does not start with 0xFF 0xF8 yields -1.
        assertEquals(-1L, reader.readFirstTimestamp(ByteScanner(bytes(0x4F, 0x67, 0x67))))
        reader.startTimeUs = 7; reader.state = 2
        // reset(false) is expected to set state 1 and clear startTimeUs to -1, whatever their
        // previous values.
        reader.reset(false)
        assertEquals(1, reader.state.toInt()); assertEquals(-1L, reader.startTimeUs)
    }

    @Test
    fun scriptObjectProperties() {
        val obj = object : PropertyMapObject("Counter") {
            override fun call(scope: ScriptScope, args: List<*>) = ScriptString("called")
        }
        obj.f("count", ScriptString("3"))
        assertTrue(obj.q("count"))
        assertEquals(3.0, obj.c("count").k()!!, 0.0)
        assertSame(ScriptValue.p, obj.c("missing"))
        assertEquals(listOf(ScriptString("count")), obj.e()!!.asSequence().toList())
        assertEquals("true", obj.p("hasOwnProperty", ScriptScope(), arrayListOf(ScriptString("count"))).j())
        obj.f("count", null)
        assertFalse(obj.q("count"))
        assertEquals("Counter", obj.p("toString", ScriptScope(), arrayListOf<Any>()).j())
        assertTrue(obj.k()!!.isNaN())
        assertEquals("push is not a function", runCatching { obj.p("push", ScriptScope(), arrayListOf<Any>()) }.exceptionOrNull()?.message)
    }

    @Test
    fun parcelsReadBackWhatWasWritten() {
        val parcel = Parcel.obtain()
        // Two parcelables are written one after the other, followed by a marker int. The data
        // position is then rewound so reading starts at the first value.
        ParcelInts().apply { startX = 1; extentX = 2; padTop = 3; padBottom = 4; extentY = 5 }.writeToParcel(parcel, 0)
        PlacementParcelable().writeToParcel(parcel, 0)
        parcel.writeInt(99)
        parcel.setDataPosition(0)
        val ints = ParcelInts.CREATOR.createFromParcel(parcel)
        assertEquals(listOf(1, 2, 3, 4, 5), listOf(ints.startX, ints.extentX, ints.padTop, ints.padBottom, ints.extentY))
        assertTrue(PlacementParcelable.CREATOR.createFromParcel(parcel) is PlacementParcelable)
        // Reading the marker last proves that each CREATOR consumed exactly what its writer wrote.
        assertEquals(99, parcel.readInt())
        // recycle() returns the Parcel to the pool; it must not be used after this.
        parcel.recycle()
    }

    @Test
    fun componentsAndTasks() {
        val registered = mapOf(QualifiedType.of(String::class.java) to ServiceProvider { "svc" })
        val locator = object : ServiceLocator {
            // The set provider wraps a single lookup, so an unregistered type would give a set
            // holding null.
            override fun findSetProvider(q: QualifiedType) = ServiceProvider { setOf(registered[q]?.get()) }
            override fun getRegistration(q: QualifiedType) = registered[q]
            override fun getDeferred(q: QualifiedType) = DeferredService(registered[q])
        }
        assertEquals("svc", locator.getBindingValue(String::class.java))
        // A type with no registration is expected to give null, not throw.
        assertEquals(null, locator.getBindingValue(Int::class.java))
        assertEquals(setOf("svc"), locator.getSetProvider(QualifiedType.of(String::class.java)))
        assertTrue(ServiceFactory(ValueHolder(object : DependencySource {}), 0).get() is SourceComponent)
        // The message joins the field name and its number as name(vN).
        assertEquals("Missing auth(v2)", MissingValueException(FieldName("auth", 2)).message)

        // The "sum" handler reads a and b from the extras, so 2 and 3 give 5 through the task's
        // call().
        val service = BundleService().apply { register("sum") { it.getInt("a") + it.getInt("b") } }
        val extras = android.os.Bundle().apply { putInt("a", 2); putInt("b", 3) }
        assertEquals(5, BundleTask(BundleTaskOwner(service), BundleRequest("sum"), extras, 0).call())

        val calls = ArrayList<String>()
        // With no first function and the number 0, only the second runs, and it receives the
        // argument.
        ChainedFunction(null, Invokable { calls.add("second:$it") }, 0).invoke("x")
        // With the number 1, the first runs before the second.
        ChainedFunction(Invokable { calls.add("first") }, Invokable { calls.add("second") }, 1).invoke("y")
        ResultCallbackTask(object : Callback {
            override fun onComplete() { calls.add("complete") }
            override fun onCancel() { calls.add("cancel") }
        }, 1).run()
        // The expected list also fixes the order in which all these calls ran, ending with
        // onCancel for the task built with 1.
        assertEquals(listOf("second:x", "first", "second", "cancel"), calls)
    }

    @Test
    fun crashReportJsonAndComponentFactories() {
        // The helper wraps the text in an android.util.JsonReader and hands it to a
        // ModuleDispatcher of the given kind.
        fun parse(kind: Int, json: String) = ModuleDispatcher(kind.toByte()).c(android.util.JsonReader(java.io.StringReader(json)))
        assertEquals(RolloutAssignment(RolloutVariant("r1", "v2"), "color", "blue", 7L),
            parse(0, """{"parameterKey":"color","rolloutVariant":{"rolloutId":"r1","variantId":"v2","x":1},"parameterValue":"blue","templateVersion":7}"""))
        val thread = parse(1, """{"name":"main","importance":4,"frames":[{"pc":16,"symbol":"run","offset":2,"importance":1}]}""") as CrashThread
        assertEquals(CrashThread(4, "main", listOf(CrashFrame(16, "run", null, 2, 1))), thread)
        assertEquals(CrashBinaryImage(4096, 512, "libapp.so", "id-1"), parse(2, """{"name":"libapp.so","baseAddress":4096,"size":512,"uuid":"aWQtMQ=="}"""))
        assertEquals("Missing required properties: size",
            runCatching { parse(2, """{"name":"libapp.so","baseAddress":4096}""") }.exceptionOrNull()?.message)

        val container = object : ComponentContainer {
            // This container answers every set request with one library version and registers
            // nothing else.
            override fun findSetProvider(q: QualifiedType) = ServiceProvider { setOf(LibraryVersion("fire-core", "21.0.0")) }
            override fun getRegistration(q: QualifiedType): ServiceProvider? = null
            override fun getDeferred(q: QualifiedType) = DeferredService(null)
        }
        assertEquals("fire-core/21.0.0", (ModuleDispatcher(13.toByte()).A(container) as DefaultUserAgentPublisher).getUserAgent())
        assertSame(UiExecutor, ModuleDispatcher(0.toByte()).A(container))
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        assertEquals(context.applicationInfo.targetSdkVersion.toString(), ModuleDispatcher(28.toByte()).g(context))
        assertTrue(runCatching { ModuleDispatcher(10.toByte()).extractorConstructor }.exceptionOrNull() is ClassNotFoundException)
        val errors = ArrayList<ExoPlaybackException>()
        ModuleDispatcher(24.toByte()).b(object : PlayerComponent {
            override fun w(error: ExoPlaybackException) { errors.add(error) }
            override fun H() {}
            override fun d(callback: RequestCallbackWrapper) {}
        })
        // Exactly one error is expected, with code 1003 and a cause reporting the release timeout.
        assertEquals(1003, errors.single().errorCode)
        assertEquals("Player release timed out.", errors.single().cause?.message)
    }
}

/*
 * Checks the AppUtils helpers directly under Robolectric, with hand-built inputs and exact
 * expected outputs, so each assertion pins a helper's behaviour. The areas are URL escaping,
 * header merging, file sniffing, frame headers, log text, charsets, accessor names, segment lookup
 * and snapshot observers.
 */
package unnamed

import java.net.UnknownHostException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The plain library members AppUtils holds. */
@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    @Test
    fun urlTextIsPercentEncodedAndDecoded() {
        // Space and slash are in the escape set here, so they become %20 and %2F, and é becomes
        // its two UTF-8 bytes %C3%A9.
        assertEquals("a%20b%2Fc%C3%A9", AppUtils.percentEncode("a b/cé", 0, 0, " /", 0x43))
        // With these arguments a space is written as + rather than %20.
        assertEquals("a+b", AppUtils.percentEncode("a b", 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", 3))
        assertEquals("a b/cé", AppUtils.percentDecode(0, 0, 3, "a%20b%2Fc%C3%A9"))
        // Decoding turns + into a space and leaves the malformed %z as it is.
        assertEquals("a b%z", AppUtils.percentDecode(0, 0, 3, "a+b%z"))
        // The % sits at index 1 of a four-character string; G is not a hex digit, so the second
        // check is false.
        assertTrue(AppUtils.isPercentEncodedAt(1, 4, "a%2F"))
        assertFalse(AppUtils.isPercentEncodedAt(1, 4, "a%2G"))
    }

    @Test
    fun cachedHeadersMergeWithTheNetworkOnes() {
        val cached = ya2(arrayOf("Warning", "110 stale", "Warning", "299 misc", "ETag", "old", "Content-Type", "text/plain"))
        val network = ya2(arrayOf("ETag", "new", "Connection", "close", "Content-Type", "text/html"))
        val merged = AppUtils.mergeHeaders(cached, network)
        // The expected result keeps one Warning, the 299 one, and takes Content-Type from the
        // cached set but ETag from the network. It leaves Connection out, and the cached names
        // come first.
        assertEquals(listOf("Warning", "Content-Type", "ETag"), (0 until merged.size()).map { cy5.d(merged, it) })
        assertEquals("299 misc", merged.c("Warning"))
        assertEquals("new", merged.c("ETag"))
        assertEquals("text/plain", merged.c("Content-Type"))
        assertNull(merged.c("Connection"))
    }

    /**
     * Builds a box: a big-endian four-byte size, the four-character type, then the body. The size
     * defaults to the true length but can be set apart from it.
     */
    private fun atom(type: String, body: ByteArray = ByteArray(0), size: Int = 8 + body.size) =
        java.nio.ByteBuffer.allocate(8 + body.size).putInt(size).put(type.toByteArray()).put(body).array()

    @Test
    fun mp4HeadersAreSniffedByBrand() {
        val isom = atom("ftyp", "isom".toByteArray() + ByteArray(4)) + atom("moov")
        // The same isom bytes give null with the first flag off and zf2.Q with it on.
        assertNull(AppUtils.sniffFile(ExtractorInput(isom), false, false))
        assertSame(zf2.Q, AppUtils.sniffFile(ExtractorInput(isom), true, false))
        assertTrue(AppUtils.sniffFile(ExtractorInput(atom("ftyp", "abcd".toByteArray() + ByteArray(4)) + atom("moov")), false, false) is sy3)
        // A declared ftyp size of 4 is smaller than the eight header bytes actually written.
        assertTrue(AppUtils.sniffFile(ExtractorInput(atom("ftyp", size = 4)), false, false) is bh6)
        assertSame(fb2.R, AppUtils.sniffFile(ExtractorInput(atom("free")), false, false))
        val heic = atom("ftyp", "heic".toByteArray() + ByteArray(4)) + atom("moov")
        assertTrue(AppUtils.sniffFile(ExtractorInput(heic), false, false) is sy3)
        // The heic input that gives sy3 above gives null once the third flag is set.
        assertNull(AppUtils.sniffFile(ExtractorInput(heic), false, true))
    }

    /**
     * Bitwise CRC-8 with polynomial 7, starting at zero and working from the top bit; masking with
     * 0xff after each shift keeps the value to eight bits.
     */
    private fun crc8(bytes: ByteArray): Int {
        var crc = 0
        for (b in bytes) {
            crc = crc xor (b.toInt() and 0xff)
            repeat(8) { crc = if (crc and 0x80 != 0) (crc shl 1 xor 7) and 0xff else crc shl 1 and 0xff }
        }
        return crc
    }

    @Test
    fun flacFrameHeaderIsCheckedUpToItsCrc() {
        // sync 0xFFF8, 192 samples, 44.1 kHz, two channels, 16 bits, frame 3
        val header = byteArrayOf(0xFF.toByte(), 0xF8.toByte(), 0x19, 0x18, 3)
        val info = FlacStreamInfo(2, 4, 4096, 44100, 9)
        fun check(crc: Int, holder: FlacSampleNumber = FlacSampleNumber()): Boolean {
            val data = pd4(8)
            // Puts the five header bytes and the CRC byte at the start of the buffer that
            // readSampleEntry reads.
            System.arraycopy(header + crc.toByte(), 0, data.a, 0, 6)
            return AppUtils.readSampleEntry(data, info, 0xFFF8, holder)
        }
        val holder = FlacSampleNumber()
        assertTrue(check(crc8(header), holder))
        // Frame 3 with 4096 from the stream info is expected as sample 12288.
        assertEquals(3L * 4096, holder.a)
        // Flipping the checksum's low bit is enough to make the header check fail.
        assertFalse(check(crc8(header) xor 1))
        // 576 shl 2 is 2304, the expected size for 4, while 0 gives -1.
        assertEquals(576 shl 2, AppUtils.getBoxSize(4, pd4(0)))
        assertEquals(-1, AppUtils.getBoxSize(0, pd4(0)))
    }

    @Test
    fun logTextTellsAMissingNetworkInsteadOfTheTrace() {
        val offline = RuntimeException("sync", UnknownHostException("host"))
        // The UnknownHostException is only the cause, so the helper has to look through causes to
        // print the no-network line.
        assertEquals("sync failed\n  UnknownHostException (no network)\n", AppUtils.formatLogMessage("sync failed", offline))
        assertEquals("plain", AppUtils.formatLogMessage("plain", null))
        // Other throwables print their class and message, then further lines indented by two
        // spaces.
        assertTrue(AppUtils.formatLogMessage("boom", IllegalStateException("x")).startsWith("boom\n  java.lang.IllegalStateException: x\n  "))
    }

    @Test
    fun textIsEncodedAndReadInItsCharset() {
        assertArrayEquals("é".toByteArray(), AppUtils.encodeString("é", Charsets.UTF_8))
        assertArrayEquals(byteArrayOf(0xE9.toByte()), AppUtils.encodeString("é", Charsets.ISO_8859_1))
        assertEquals("é", AppUtils.readText(en5(byteArrayOf(0xE9.toByte())), Charsets.ISO_8859_1, 0))
        // Even with a null charset, the UTF-8 bytes of é read back correctly.
        assertEquals("é", AppUtils.readText(en5("é".toByteArray()), null, 1))
    }

    @Test
    fun smallHelpers() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(java.io.File(context.filesDir, "datastore/settings.pb"), AppUtils.getDataStoreFile(context, "settings.pb"))
        assertEquals("b", AppUtils.nextMatchOrNull(Regex("[b]").toPattern().matcher("abc"), 0, "abc")!!.value)
        // Starting from index 2 there is no b left in abc.
        assertNull(AppUtils.nextMatchOrNull(Regex("[b]").toPattern().matcher("abc"), 2, "abc"))
        assertArrayEquals(arrayOf("x"), AppUtils.toStringArray(AppUtils.createHeaderPair("x")))
        val bundle = AppUtils.createGoogleIdOptionBundle("client", "n1")
        assertEquals("n1", bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE"))
    }

    @Test
    fun accessorNamesBecomePropertyNames() {
        fun name(method: String, prefix: String, add: String?, mask: Int) = AppUtils.nameFromAccessor(z14.e(method), prefix, add, mask)?.toString()
        // A leading run of capitals is lowercased whole: getURL gives url, and getURLValue keeps
        // the capital that starts Value.
        assertEquals("url", name("getURL", "get", null, 0xC))
        assertEquals("urlValue", name("getURLValue", "get", null, 0xC))
        assertEquals("name", name("getName", "get", null, 0xC))
        // With is as the added prefix, setOpen gives isOpen.
        assertEquals("isOpen", name("setOpen", "set", "is", 4))
        // getter has no capital after get, so no name comes out.
        assertNull(name("getter", "get", null, 0xC))
        assertEquals("a/B.C", AppUtils.getClassId(a24(emptyList(), listOf("a/B.C" to false)), 0).let { it.a.toString() + "/" + it.b })
    }

    @Test
    fun segmentsAreFoundOrAppended() {
        val first = na5(0)
        val created = ArrayList<Long>()
        val factory = b42 { id, _ -> na5(id as Long).also { created += it.d } }
        // From segment 0, asking for 2 makes the factory build 1 and then 2 in that order.
        val third = AppUtils.findOrCreateSegment(first, 2, factory) as na5
        assertEquals(2L, third.d)
        assertEquals(listOf(1L, 2L), created)
        // A second request returns the same object, and id 0 returns the starting segment itself.
        assertSame(third, AppUtils.findOrCreateSegment(first, 2, factory))
        assertSame(first, AppUtils.findOrCreateSegment(first, 0, factory))
    }

    @Test
    fun snapshotBlockRunsUnderAReadObserver() {
        val reads = ArrayList<Any?>()
        val result = AppUtils.withSnapshot(sa1 { reads += it; null }, n32 {
            // The read goes through the current snapshot's observer, which the lambda passed first
            // records.
            AppUtils.getCurrentSnapshot()!!.readObserver!!.b("x")
            "done"
        })
        assertEquals("done", result)
        assertEquals(listOf("x"), reads)
        // Once the block returns, no snapshot is current any more.
        assertNull(AppUtils.getCurrentSnapshot())
    }
}

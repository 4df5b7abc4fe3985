/*
 * Drives the lesson audio player in two ways. Some tests tap the lesson screen through runDevice
 * and check the shared SessionPlayer and the seconds saved in the "aca" preferences. Others build
 * an AudioPlayerModel directly and connect it by idling the main looper. SessionPlayer is reached
 * statically, so resetPlayer clears it after each test. SessionCommandTask is run by hand with
 * different byte kinds to check the controller connection, the network type and custom command
 * results.
 */
package unnamed

import android.content.Context
import android.os.ResultReceiver
import android.os.Bundle
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowNetworkInfo
import device.runDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The lesson's audio (its control, the controller connection of SessionCommandTask kind 9) and the sessions chart. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LessonAudioTest {
    init {
        // This initializer comes before the property initializers, so the backend address is
        // already set when context and audio are created. JUnit makes a new instance for each
        // test, so it is set again every time.
        System.setProperty("backend.url", TestApp.unreachableUrl())
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The 95 matches the 1:35 total that the first test expects on screen.
     */
    private val audio = LessonAudio("calls-1", "en", 95)

    /**
     * SessionPlayer is reached statically. Without this reset, the media item, position, speed and
     * play state left by one test would still be there for the next.
     */
    @After
    fun resetPlayer() = SessionPlayer.reset()

    /**
     * Tests read the model and player right after this call. They rely on the connection being
     * finished once the work queued on the main looper has run.
     */
    private fun connected(model: AudioPlayerModel) {
        model.connect()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun lessonPlaysAndPausesItsAudioAndKeepsThePosition() = runDevice("lesson?lesson=calls-1") {
        tap("▶")
        // The media id is the lesson id and the audio language joined by a slash.
        assertEquals("calls-1/en", SessionPlayer.mediaItem?.mediaId)
        assertTrue(SessionPlayer.playWhenReady)
        pause(2000)
        tap("||")
        assertFalse(SessionPlayer.playWhenReady)
        // The position is saved as seconds in a float under a key per lesson. After about 2 s of
        // play it should read 2, within half a second.
        val saved = activity.getSharedPreferences("aca", 0).getFloat("aca.audio.pos.calls-1", 0f)
        assertEquals(2f, saved, 0.5f)
        // The label is position / duration as m:ss, so 2 s and 95 s give "0:02 / 1:35".
        ui.onNodeWithText("0:02 / 1:35").assertExists()
    }

    @Test
    fun audioKeepsPlayingWhenTheLessonMovesOnAStep() = runDevice("lesson?lesson=calls-1") {
        tap("▶")
        pause(1500)
        // Moving to the next step must not stop playback, so the pause symbol must still be shown
        // afterwards.
        tap("Continue")
        ui.onNodeWithText("||").assertExists()
    }

    @Test
    fun sliderSeeksTheAudio() = runDevice("lesson?lesson=calls-1") {
        tap("▶")
        // The slider's progress is in seconds. Setting 30 should seek the player to 30000 ms and
        // save 30 as the resume point.
        ui.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(30f) }
        settle()
        assertEquals(30000f, SessionPlayer.position().toFloat(), 300f)
        assertEquals(30f, activity.getSharedPreferences("aca", 0).getFloat("aca.audio.pos.calls-1", 0f), 0.5f)
    }

    @Test
    fun sessionsChartPlacesTheHoursAcrossItsWidth() = runDevice("chart.sessions") {
        // 328dp wide: 328 - 74 = 254dp for 24 hours after the 68dp labels; 08:00 is shifted 12dp left, 24:00 28dp
        assertEquals(2 * (16 + 254 / 3f + 68 - 12), ui.onNodeWithText("08:00").fetchSemanticsNode().positionInRoot.x, 2f)
        // positionInRoot is in pixels at density 2, hence the factor 2. The 24:00 label lands at 2
        // * (16 + 254 + 68 - 28) = 620 px, and 08:00 at 2 * (16 + 84.7 + 68 - 12) ≈ 313 px.
        assertEquals(2 * (16 + 254f + 68 - 28), ui.onNodeWithText("24:00").fetchSemanticsNode().positionInRoot.x, 2f)
        // Every CITY_SESSIONS item is cast to TimeRangeItem. An item of another type would throw
        // here rather than fail the assertion.
        assertTrue(texts().containsAll(MarketConstants.CITY_SESSIONS.map { (it as TimeRangeItem).label }))
    }

    @Test
    fun connectionResumesFromTheSavedPositionInsideTheTrack() {
        // commit() writes at once, so the saved 42.5 s is in place before the model reads it.
        context.getSharedPreferences("aca", 0).edit().putFloat("aca.audio.pos.calls-1", 42.5f).commit()
        val model = AudioPlayerModel(context, "calls-1", audio)
        connected(model)
        // The seek is in milliseconds (42.5 s → 42500 ms), while the model reports seconds.
        // Connecting alone must not start playback.
        assertEquals(42500L, SessionPlayer.position())
        assertEquals(42.5, model.position(), 0.0)
        assertFalse(SessionPlayer.playWhenReady)
    }

    @Test
    fun savedPositionNearTheEndOrAtTheStartPlaysFromZero() {
        // Both 91 s of a 95 s track and 0.5 s are expected to start from 0. Only a point well
        // inside the track is resumed.
        for (saved in listOf(91f, 0.5f)) {
            // Each case needs a fresh player, because the previous connection left its position
            // behind.
            SessionPlayer.reset()
            context.getSharedPreferences("aca", 0).edit().putFloat("aca.audio.pos.calls-1", saved).commit()
            connected(AudioPlayerModel(context, "calls-1", audio))
            assertEquals(0L, SessionPlayer.position())
        }
    }

    @Test
    fun aControllerOfThePlayingAudioAdoptsItsSpeedAndPosition() {
        // This sets up a player already playing the same media at 12.5 s and 1.5x speed. A model
        // that connects then should take these values rather than a saved position.
        SessionPlayer.setMediaItem(MediaEntry("calls-1/en", ""))
        SessionPlayer.prepare()
        SessionPlayer.seekTo(12500)
        SessionPlayer.setSpeed(1.5f)
        SessionPlayer.setPlayWhenReady(true)
        val model = AudioPlayerModel(context, "calls-1", audio)
        connected(model)
        assertEquals(1.5f, model.speed.get())
        assertEquals(12.5, model.position(), 0.1)
        assertTrue(model.playing.value)
    }

    @Test
    fun aPendingPlayIsConsumedOnceAndAFailedConnectionOnlyClearsLoading() {
        val model = AudioPlayerModel(context, "calls-1", audio)
        // toggle() before any connection leaves a pending play. Once the queued connection runs,
        // the player must be playing and the pending flag cleared, so the play is not repeated.
        model.toggle()
        ShadowLooper.idleMainLooper()
        assertTrue(SessionPlayer.playWhenReady)
        assertFalse(model.pendingPlay)

        // loading is set by hand, so the test can see that a failed connection clears it.
        val failed = AudioPlayerModel(context, "calls-1", audio).apply { loading.value = true }
        val future = ControllerFuture()
        future.setException(IllegalStateException("no session"))
        // The task runs on this thread. Its future already holds an exception, so the connection
        // fails and no controller may be kept.
        SessionCommandTask(failed, future, 9.toByte()).run()
        assertEquals(false, failed.loading.value)
        assertEquals(null, failed.controller)
    }

    @Test
    fun networkTypeFollowsTheActiveNetworkAndItsSubtype() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Each Runnable handed to the observer runs at once on the calling thread, so networkType
        // is updated before typeOf reads it.
        val observer = NetworkTypeObserver { it.run() }
        val receiver = MultiReceiver(observer, 2.toByte())
        // Each case swaps the active network in the shadow ConnectivityManager, then runs the kind
        // 11 task on the receiver to refresh the observer.
        fun typeOf(info: NetworkInfo?): Int {
            Shadows.shadowOf(connectivity).setActiveNetworkInfo(info)
            SessionCommandTask(receiver, context, 11.toByte()).run()
            return observer.networkType
        }
        // A disconnected network gets DetailedState.DISCONNECTED and isConnected false. Only the
        // state changes, not the type.
        fun network(type: Int, subtype: Int, connected: Boolean = true) =
            ShadowNetworkInfo.newInstance(if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED, type, subtype, true, connected)
        // Traced cases: no network and a disconnected Wi-Fi both give 1. Wi-Fi gives 2, Ethernet
        // gives 7, and mobile gives 3 for EDGE, 4 for UMTS and 9 for NR. An unknown mobile subtype
        // (99) gives 6.
        assertEquals(1, typeOf(null))
        assertEquals(1, typeOf(network(ConnectivityManager.TYPE_WIFI, 0, connected = false)))
        assertEquals(2, typeOf(network(ConnectivityManager.TYPE_WIFI, 0)))
        assertEquals(7, typeOf(network(ConnectivityManager.TYPE_ETHERNET, 0)))
        assertEquals(3, typeOf(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE)))
        assertEquals(4, typeOf(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS)))
        assertEquals(9, typeOf(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR)))
        assertEquals(6, typeOf(network(ConnectivityManager.TYPE_MOBILE, 99)))
    }

    @Test
    fun customCommandSendsItsResultOrOneForCancelledOrMinusOneForFailed() {
        val codes = ArrayList<Int>()
        // With a null Handler, ResultReceiver.send calls onReceiveResult directly on the sending
        // thread. The codes are therefore collected in the order the tasks run.
        val receiver = object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) { codes += resultCode }
        }
        // A completed command sends its own result code (0 here), a cancelled one sends 1, and a
        // failed one sends -1.
        CommandFutureHolder().apply { set(CommandResult(0)) }.let { SessionCommandTask(it, receiver, 4.toByte()).run() }
        CommandFutureHolder().apply { cancel(false) }.let { SessionCommandTask(it, receiver, 4.toByte()).run() }
        CommandFutureHolder().apply { setException(RuntimeException()) }.let { SessionCommandTask(it, receiver, 4.toByte()).run() }
        assertEquals(listOf(0, 1, -1), codes)
    }
}

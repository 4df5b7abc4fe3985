// Stand-in: media3's MediaController (SessionController, ControllerImpl), its connection future (Guava's
// AbstractFuture/SettableFuture under the names BaseFuture, ControllerFuture, ResultFuture, WrappedFuture,
// CancelledMarker), Timeline, MediaItem and PlaybackParameters, and the session's player: the device that plays the
// lesson audio. The player keeps one media item, its position (advancing with the clock at the speed while it plays),
// the speed and play-when-ready; every controller of the process talks to the same player, as controllers of one
// MediaSessionService do. Also kotlin.Result's Failure and exceptionOrNull (Outcomes.errorOf).
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/** kotlin.Result.Failure: a failed outcome. */
class Failure(@JvmField val exception: Throwable)

object Outcomes {
    /** Result.exceptionOrNull(): the error of a Failure, else null. */
    @JvmStatic fun errorOf(outcome: Any?): Throwable? = (outcome as? Failure)?.exception
}

/** The marker a cancelled future holds as its value. */
class CancelledMarker(@JvmField val interrupt: Boolean)

/** AbstractFuture: value is null until set, then the result, a Failure or a CancelledMarker; listeners run once done. */
open class BaseFuture : Future<Any?> {
    @JvmField @Volatile var value: Any? = null
    private val done = CountDownLatch(1)
    private val listeners = ArrayList<Pair<Runnable, Executor>>()

    private fun complete(outcome: Any?): Boolean {
        val run: List<Pair<Runnable, Executor>>
        synchronized(this) {
            if (done.count == 0L) return false
            value = outcome
            done.countDown()
            run = ArrayList(listeners).also { listeners.clear() }
        }
        run.forEach { (listener, executor) -> executor.execute(listener) }
        return true
    }

    open fun set(result: Any?): Boolean = complete(result)

    fun setException(error: Throwable): Boolean = complete(Failure(error))

    fun addListener(listener: Runnable, executor: Executor) {
        synchronized(this) { if (done.count != 0L) { listeners += listener to executor; return } }
        executor.execute(listener)
    }

    override fun cancel(mayInterruptIfRunning: Boolean) = complete(CancelledMarker(mayInterruptIfRunning))

    override fun isCancelled() = value is CancelledMarker

    override fun isDone() = done.count == 0L

    override fun get(): Any? {
        done.await()
        return outcome()
    }

    override fun get(timeout: Long, unit: TimeUnit): Any? {
        if (!done.await(timeout, unit)) throw java.util.concurrent.TimeoutException()
        return outcome()
    }

    private fun outcome(): Any? = when (val v = value) {
        is CancelledMarker -> throw CancellationException("Task was cancelled.")
        is Failure -> throw ExecutionException(v.exception)
        else -> v
    }
}

/** SettableFuture. */
class ResultFuture : BaseFuture()

/** A future another one passes its cancellation on to. */
class WrappedFuture : BaseFuture()

/** The future of MediaController.Builder.buildAsync(): the controller once it is connected to the session. */
class ControllerFuture : BaseFuture()

/** MediaItem: its media id and where its audio is. */
class MediaEntry(@JvmField val mediaId: String, @JvmField val uri: String)

/** PlaybackParameters. */
class PlaybackParams(@JvmField val speed: Float) {
    companion object {
        @JvmField val DEFAULT = PlaybackParams(1f)
    }
}

/** Timeline.Window: the item at a window index. */
class TimelineWindow {
    @JvmField var mediaItem: MediaEntry? = null
}

/** Timeline of the player's items (one item at most here). */
class TimelineData(private val items: List<MediaEntry>) {
    fun isEmpty() = items.isEmpty()

    fun getWindow(index: Int, window: Any, defaultPositionProjectionUs: Long): TimelineWindow =
        (window as TimelineWindow).also { it.mediaItem = items[index] }
}

/** The session's player: the device that plays the audio. */
object SessionPlayer {
    var mediaItem: MediaEntry? = null
        private set
    var prepared = false
        private set
    var playWhenReady = false
        private set
    var speed = 1f
        private set
    private var positionMs = 0L
    private var since = 0L

    private fun now() = SystemClock.uptimeMillis()

    fun isPlaying() = prepared && playWhenReady

    /** The timeline of the player's item (empty without one). */
    fun timeline() = TimelineData(listOfNotNull(mediaItem))

    fun playbackParameters() = PlaybackParams(speed)

    fun position(): Long = if (isPlaying()) positionMs + ((now() - since) * speed).toLong() else positionMs

    private fun hold() { positionMs = position(); since = now() }

    @Synchronized fun setMediaItem(item: MediaEntry) { mediaItem = item; prepared = false; playWhenReady = false; positionMs = 0; since = now() }

    @Synchronized fun prepare() { hold(); prepared = mediaItem != null }

    @Synchronized fun seekTo(ms: Long) { positionMs = maxOf(ms, 0); since = now() }

    @Synchronized fun setSpeed(value: Float) { hold(); speed = value }

    @Synchronized fun setPlayWhenReady(play: Boolean) { hold(); playWhenReady = play }

    /** The player as a new process finds it. */
    @Synchronized fun reset() { mediaItem = null; prepared = false; playWhenReady = false; speed = 1f; positionMs = 0 }
}

/** MediaControllerImplBase: the connected side of the controller. */
class ControllerImpl {
    @Volatile private var connected = true

    fun isConnected() = connected

    fun getPlaybackParameters() = SessionPlayer.playbackParameters()

    fun setMediaItem(item: MediaEntry) = SessionPlayer.setMediaItem(item)

    fun release() { connected = false }
}

/** MediaController: its calls reach the session's player on the application thread. */
class SessionController private constructor() {
    @JvmField val impl = ControllerImpl()
    @JvmField val scratchWindow = TimelineWindow()

    fun verifyThread() = check(Looper.myLooper() == Looper.getMainLooper()) { "MediaController method is called from a wrong thread." }

    fun getTimeline() = SessionPlayer.timeline()

    fun getCurrentIndex() = 0

    fun getCurrentPosition(): Long = SessionPlayer.position()

    fun isPlaying() = SessionPlayer.isPlaying()

    fun prepare() = SessionPlayer.prepare()

    fun seekTo(ms: Long) = SessionPlayer.seekTo(ms)

    fun setSpeed(speed: Float) = SessionPlayer.setSpeed(speed)

    fun setPlayWhenReady(play: Boolean) = SessionPlayer.setPlayWhenReady(play)

    fun release() = impl.release()

    companion object {
        /** MediaController.Builder(context, sessionToken).buildAsync(): connects on the main thread's next turn. */
        @JvmStatic fun connect(): ControllerFuture = ControllerFuture().also { future ->
            Handler(Looper.getMainLooper()).post { future.set(SessionController()) }
        }
    }
}

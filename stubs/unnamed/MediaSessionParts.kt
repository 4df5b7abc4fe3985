// Stand-in: media3 session and ExoPlayer internals under the names SessionCommandTask uses (MediaSessionImpl,
// MediaSessionLegacyStub, MediaSessionStub, PlayerWrapper, ExoPlayerImpl, PlayerInfo and its value types, the metrics
// listener, NetworkTypeObserver, the analytics collector), and the Firebase Sessions, DataTransport, androidx.core
// font and event-sink pieces its other kinds call.
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/** MediaSessionImpl: its legacy stub, player, player listener and the last player snapshot. */
class SessionCore(
    @JvmField var legacyStub: LegacySessionStub, @JvmField var player: PlayerAdapter?, private val notificationController: ControllerDetails?,
    private val mediaButtonHandler: (ControllerDetails, Intent) -> Boolean,
) {
    @JvmField var playerListener: PlayerListenerImpl? = null
    @JvmField var playerState: PlayerState? = null
    @JvmField var availableCommands: Any? = null

    /** The session's result for a future: the current player snapshot. */
    fun buildResult(): Any? = playerState

    fun handleAvailableCommandsChanged(commands: Any?) { availableCommands = commands }

    fun getNotificationController(): ControllerDetails? = notificationController

    fun handleMediaButtonIntent(controller: ControllerDetails, intent: Intent): Boolean = mediaButtonHandler(controller, intent)
}

/** MediaSessionManager.RemoteUserInfo. */
class CallerInfo(@JvmField val pid: Int, @JvmField val uid: Int, @JvmField val packageName: String)

/** MediaSession.ControllerInfo. */
class ControllerDetails(
    @JvmField val caller: CallerInfo, @JvmField val libraryVersion: Int, @JvmField val interfaceVersion: Int, @JvmField val trusted: Boolean,
    @JvmField val binder: IBinder?, @JvmField val hints: Bundle,
) {
    constructor(caller: CallerInfo, libraryVersion: Int, interfaceVersion: Int, trusted: Boolean, callback: Any?, hints: Bundle) :
        this(caller, libraryVersion, interfaceVersion, trusted, (callback as? IInterface)?.asBinder(), hints)
}

/** MediaMetricsListener: reports to the platform's playback session. */
class PlaybackMetricsReporter(@JvmField val metricsManager: android.media.metrics.PlaybackSession)

/** The player's listener set: add, and send an event to every listener. */
class ListenerSet {
    private val listeners = CopyOnWriteArrayList<Any>()

    fun add(listener: Any) { listeners += listener }

    fun sendEvent(event: Int, payload: Any?) = listeners.forEach { (it as? PlayerEventListener)?.onEvent(event, payload) }
}

/** Player.Listener as the set calls it. */
fun interface PlayerEventListener {
    fun onEvent(event: Int, payload: Any?)
}

/** ExoPlayerImpl's state that the session snapshots. */
class PlayerEngine(private val thread: Thread) {
    @JvmField val listeners = ListenerSet()
    @JvmField var videoSize = VideoDimensions(0, 0)
    @JvmField var volume = 1f
    @JvmField var cueGroup = CueList.EMPTY
    @JvmField var seekBackIncrement = 5_000L
    @JvmField var seekForwardIncrement = 15_000L
    @JvmField var maxSeekToPreviousPosition = 3_000L
    @JvmField val eventCollector = EventCollector()
    private val trackSelection = TrackSelectionParams()

    fun verifyThread() = check(Thread.currentThread() == thread) { "Player is accessed on the wrong thread." }

    fun getTrackSelectionParameters() = trackSelection
}

/** PlayerWrapper: the session's view of its player (the lesson audio's player). */
class PlayerAdapter(@JvmField val engine: PlayerEngine, private val commands: Set<Int>) {
    fun verifyThread() = engine.verifyThread()
    fun getPlayerError(): PlayerFailure? = null
    fun createSessionPositionInfo() = SessionPositionState(createPositionInfo(), SessionPlayer.playWhenReady)
    fun createPositionInfo() = PositionState(SessionPlayer.mediaItem?.mediaId, SessionPlayer.position())
    fun getPlaybackParameters() = SessionPlayer.playbackParameters()
    fun getRepeatMode() = 0
    fun getShuffleModeEnabled() = false
    fun getCurrentTimeline() = SessionPlayer.timeline()
    fun isCommandAvailable(command: Int) = command in commands
    fun getPlaylistMetadata() = MetadataInfo.EMPTY
    fun getAudioAttributes() = AudioAttrs.DEFAULT
    fun getDeviceInfo() = DeviceInfoData(0, 0, 0)
    fun getDeviceVolume() = 0
    fun isDeviceMuted() = false
    fun getPlayWhenReady() = SessionPlayer.playWhenReady
    fun getPlaybackSuppressionReason() = 0
    /** STATE_IDLE (1), STATE_READY (3). */
    fun getPlaybackState() = if (SessionPlayer.prepared) 3 else 1
    fun isPlaying() = SessionPlayer.isPlaying()
    fun isLoading() = false
    fun getMediaMetadata() = MetadataInfo(SessionPlayer.mediaItem?.mediaId)
    fun getCurrentTracks() = TrackGroups.EMPTY
    fun getAvailableCommands(): Set<Int> = commands
}

/** MediaSessionImpl.PlayerListener. */
class PlayerListenerImpl(@JvmField val session: SessionCore, @JvmField val player: PlayerAdapter) : PlayerEventListener {
    @JvmField val events = ArrayList<Int>()

    override fun onEvent(event: Int, payload: Any?) { events += event }
}

/** ForwardingListener: the session's listener bound to its player. */
class ListenerBinding(@JvmField val player: PlayerAdapter, private val listener: PlayerListenerImpl) : PlayerEventListener by listener

/** The media1 controller callback. */
fun interface LegacyControllerCallback {
    @Throws(android.os.RemoteException::class)
    fun onPlayerChanged(seq: Int, player: PlayerAdapter)
}

/** MediaSessionCompat's platform session. */
class CompatSession(@JvmField val session: android.media.session.MediaSession)

/** MediaSessionCompat: impl is its platform side. */
class CompatHolder(@JvmField val impl: Any)

/** MediaSessionLegacyStub. */
class LegacySessionStub(@JvmField val controllerCallback: LegacyControllerCallback, @JvmField val compatHolder: CompatHolder)

/** PlayerInfo: the session's snapshot of its player. */
class PlayerState(
    @JvmField val playerError: PlayerFailure?, mediaItemTransitionReason: Int, @JvmField val sessionPosition: SessionPositionState,
    oldPosition: PositionState, newPosition: PositionState, discontinuityReason: Int, @JvmField val playbackParameters: PlaybackParams,
    @JvmField val repeatMode: Int, @JvmField val shuffleModeEnabled: Boolean, @JvmField val videoSize: VideoDimensions,
    @JvmField val timeline: TimelineData, timelineChangeReason: Int, @JvmField val playlistMetadata: MetadataInfo, @JvmField val volume: Float,
    @JvmField val audioAttributes: AudioAttrs, @JvmField val cueGroup: CueList, @JvmField val deviceInfo: DeviceInfoData, deviceVolume: Int,
    deviceMuted: Boolean, @JvmField val playWhenReady: Boolean, playWhenReadyChangeReason: Int, @JvmField val suppressionReason: Int,
    @JvmField val playbackState: Int, @JvmField val isPlaying: Boolean, @JvmField val isLoading: Boolean, @JvmField val mediaMetadata: MetadataInfo,
    @JvmField val seekBackIncrement: Long, @JvmField val seekForwardIncrement: Long, @JvmField val maxSeekToPreviousPosition: Long,
    @JvmField val currentTracks: TrackGroups, @JvmField val trackSelectionParameters: TrackSelectionParams,
) {
    companion object {
        @JvmField val DEFAULT: PlayerState? = null
    }
}

/** PlaybackException. */
class PlayerFailure(message: String) : Exception(message)

/** SessionPositionInfo. */
class SessionPositionState(@JvmField val position: PositionState, @JvmField val isPlaying: Boolean)

/** Player.PositionInfo. */
class PositionState(@JvmField val mediaId: String?, @JvmField val positionMs: Long)

/** VideoSize. */
class VideoDimensions(@JvmField val width: Int, @JvmField val height: Int)

/** MediaMetadata. */
class MetadataInfo(@JvmField val title: String?) {
    companion object {
        @JvmField val EMPTY = MetadataInfo(null)
    }
}

/** AudioAttributes. */
class AudioAttrs(@JvmField val usage: Int) {
    companion object {
        /** USAGE_MEDIA. */
        @JvmField val DEFAULT = AudioAttrs(1)
    }
}

/** CueGroup. */
class CueList(@JvmField val cues: List<Any>) {
    companion object {
        @JvmField val EMPTY = CueList(emptyList())
    }
}

/** DeviceInfo. */
class DeviceInfoData(@JvmField val playbackType: Int, @JvmField val minVolume: Int, @JvmField val maxVolume: Int)

/** Tracks. */
class TrackGroups(@JvmField val groups: List<Any>) {
    companion object {
        @JvmField val EMPTY = TrackGroups(emptyList())
    }
}

/** TrackSelectionParameters. */
class TrackSelectionParams

/** The future of a custom command's SessionResult. */
class CommandFutureHolder : BaseFuture()

/** SessionResult: its code and extras. */
class CommandResult(@JvmField val resultCode: Int) {
    @JvmField val extras: Bundle = Bundle.EMPTY
}

/** A connection's link: Assertions.checkNotNull, and attach, which hands the link its state. */
class SessionLink {
    @JvmField var state: ConnectionState? = null

    fun attach(state: ConnectionState) { this.state = state }

    companion object {
        @JvmStatic fun requireNonNull(value: Any?, message: String): Any = value ?: throw NullPointerException(message)
    }
}

/** A connection that may be closed before its link arrives. */
class ConnectionState {
    @JvmField var closed = false
    @JvmField var link: SessionLink? = null
}

/** MediaSessionStub: the controllers connected to the service. */
class ServiceStub(@JvmField val controllers: ControllerRegistry)

/** IMediaController: a connected controller's binder interface. */
class ControllerCallback(private val binder: IBinder) : IInterface {
    override fun asBinder() = binder
}

/** NetworkTypeObserver: the last network type and where its callbacks run. */
class NetworkTypeObserver(@JvmField val executor: Executor) {
    @JvmField @Volatile var networkType = 0

    fun updateNetworkType(type: Int) { networkType = type }
}

/** The observer's CONNECTIVITY_CHANGE receiver (kind 2): detects the network type off the receiver (task kind 11). */
class MultiReceiver(@JvmField val owner: Any, kind: Byte) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        (owner as NetworkTypeObserver).executor.execute(SessionCommandTask(this, context, 11.toByte()))
    }
}

/** On API 31+: 5G non-standalone shows in the display info; it reports 10, else 5 (4G). */
class DisplayInfoCallback(private val observer: NetworkTypeObserver) : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
    override fun onDisplayInfoChanged(info: TelephonyDisplayInfo) {
        val override = info.overrideNetworkType
        observer.updateNetworkType(if (override == 3 || override == 4 || override == 5) 10 else 5)
    }
}

/** ExoPlayerImpl.ComponentListener and its player. */
class ComponentListener(@JvmField val engine: PlayerEngine)

class PlayerEventBridge(@JvmField val component: ComponentListener)

/** onVideoSizeChanged for the listeners (event 25). */
class VideoSizeEvent(@JvmField val videoSize: VideoDimensions)

/** DecoderCounters. */
class DecoderStats {
    @JvmField var renderedOutputBufferCount = 0
}

/** MediaPeriodId and the queue's reading period. */
class PeriodId(@JvmField val periodUid: Any?)

class PeriodQueue {
    @JvmField var readingPeriod: PeriodId? = null
}

/** AnalyticsListener.EventTime. */
class EventStamp(@JvmField val realtimeMs: Long, @JvmField val period: PeriodId?)

/** The analytics event of a disabled decoder, for one listener. */
class EventLambda(@JvmField val eventTime: EventStamp, @JvmField val counters: DecoderStats)

/** DefaultAnalyticsCollector: the events sent, in order. */
class EventCollector {
    @JvmField val periodQueue = PeriodQueue()
    @JvmField val sent = ArrayList<Pair<Int, EventLambda>>()

    fun createEventTime(period: PeriodId?) = EventStamp(android.os.SystemClock.elapsedRealtime(), period)

    fun sendEvent(time: EventStamp, event: Int, lambda: EventLambda) { sent += event to lambda }
}

/** Firebase Sessions: where a session's info goes. */
fun interface InfoConsumer {
    fun accept(info: SessionInfo)
}

/** A work scheduler and the work it schedules. */
fun interface WorkScheduler {
    fun schedule(work: WorkDescription)
}

class WorkDescription(@JvmField val name: String)

/** DataTransport: a pending upload's transport, its destination, the priority and the uploader. */
class PendingUploadTask(@JvmField val transport: TransportHandle)

class TransportHandle(@JvmField val target: Any)

class TransportTarget(@JvmField val backend: String, @JvmField val priority: SendPriority) {
    fun withPriority(priority: SendPriority) = TransportTarget(backend, priority)
}

enum class SendPriority { DEFAULT, VERY_LOW, HIGHEST }

class TransportUploader {
    @JvmField val uploads = ArrayList<Pair<TransportTarget, Int>>()

    fun upload(target: TransportTarget, attempt: Int) { uploads += target to attempt }
}

class TransportHub private constructor() {
    @JvmField val uploader = TransportUploader()

    companion object {
        private val instance = TransportHub()

        @JvmStatic fun getInstance() = instance
    }
}

/** ResourcesCompat.FontCallback. */
fun interface TypefaceConsumer {
    fun onTypefaceLoaded(typeface: Typeface)
}

/** An event sink and the events it handles. */
interface EventSink

class EventRecord(@JvmField val name: String)

class EventSinkImpl : EventSink {
    @JvmField val handled = ArrayList<EventRecord>()

    fun handle(record: EventRecord) { handled += record }
}

object PlaybackDefaults {
    /** The default playlist: none. */
    @JvmField val items: List<Any> = emptyList()
}

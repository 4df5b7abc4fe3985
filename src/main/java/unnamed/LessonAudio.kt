package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/** A text by its key with its variables (the view model's localize). */
fun interface Localizer {
    fun getString(key: String, vars: Map<String, String>): String
}

/** A lesson's audio track of audio-manifest.json (lesson id to language to length in seconds). */
class LessonAudio(@JvmField val lessonId: String, @JvmField val language: String, @JvmField val seconds: Int) {
    companion object {
        /** The lesson's track in the language, else its first one; null when the lesson has none. */
        @JvmStatic
        fun of(manifest: ContentManifest, lessonId: String, language: String): LessonAudio? {
            val tracks = manifest.audio[lessonId] ?: return null
            val lang = if (language in tracks) language else tracks.keys.firstOrNull() ?: return null
            return LessonAudio(lessonId, lang, tracks.getValue(lang))
        }
    }
}

/** What the audio slider reads: the position in seconds and the length. */
abstract class PlaybackState(@JvmField val duration: Double) {
    abstract fun position(): Double

    abstract fun seekTo(seconds: Double)
}

/** The slider's change (kind 1): seeks the audio to the value in seconds. */
class PlaybackStateCallback(private val playback: PlaybackState, private val kind: Byte) : Invokable {
    override fun invoke(value: Any?): Any? {
        playback.seekTo((value as Float).toDouble())
        return null
    }
}

/**
 * The lesson's audio: connects a controller to the media session (SessionCommandTask kind 9 takes the connection),
 * plays and pauses, seeks, and keeps the position in the preferences ("aca.audio.pos.<lesson>", seconds) so that the
 * lesson resumes where it was left.
 */
class AudioPlayerModel(@JvmField val context: Context, @JvmField val lessonId: Any?, audio: LessonAudio) : PlaybackState(audio.seconds.toDouble()) {
    @JvmField val position = ObservableValue(mutableStateOf<Any?>(0.0))
    @JvmField val speed = FloatValue(1f)
    @JvmField val currentAudio = ObservableValue(mutableStateOf<Any?>(audio))
    @JvmField val loading: MutableState<Any?> = mutableStateOf(false)
    @JvmField val playing: MutableState<Boolean> = mutableStateOf(false)
    @JvmField var connecting = false
    @JvmField var controller: SessionController? = null
    @JvmField var pendingPlay = false
    private var saved = 0.0

    override fun position(): Double = position.value as Double

    fun mediaIdOf(audio: LessonAudio) = "${audio.lessonId}/${audio.language}"

    fun mediaItemOf(audio: LessonAudio) = MediaEntry(mediaIdOf(audio), "asset:///audio/${audio.lessonId}-${audio.language}.mp3")

    fun setPlaying(value: Boolean) {
        playing.value = value
        loading.value = false
    }

    /** The position this model last saved (seconds). */
    fun savedPosition(): Double = saved

    /** The play/pause control: the first play connects and plays once connected. */
    fun toggle() {
        val controller = controller
        if (controller == null) {
            pendingPlay = true
            loading.value = true
            connect()
        } else if (playing.value) {
            controller.setPlayWhenReady(false)
            tick()
            setPlaying(false)
            save()
        } else {
            controller.setPlayWhenReady(true)
            setPlaying(true)
        }
    }

    fun connect() {
        if (connecting || controller != null) return
        connecting = true
        val future = SessionController.connect()
        future.addListener(SessionCommandTask(this, future, 9.toByte()), context.mainExecutor)
    }

    override fun seekTo(seconds: Double) {
        position.value = seconds
        controller?.seekTo((seconds * 1000).toLong())
        save()
    }

    /** Reads the player's position while it plays. */
    fun tick() {
        val controller = controller ?: return
        position.value = controller.getCurrentPosition() / 1000.0
        if (playing.value && position() >= duration) {
            controller.setPlayWhenReady(false)
            setPlaying(false)
        }
    }

    fun save() {
        saved = position()
        context.getSharedPreferences("aca", 0).edit().putFloat("aca.audio.pos.$lessonId", saved.toFloat()).apply()
    }

    /** Leaving the lesson saves the position and lets the controller go. */
    fun release() {
        tick()
        save()
        controller?.release()
        controller = null
    }
}

/** The lesson's audio bar: play/pause, the position and the seek slider (ComposableLambdaImpl kind 3). */
@Composable
fun LessonAudioBar(audio: LessonAudio, palette: Palette) {
    val context = LocalContext.current
    val model = remember(audio) { AudioPlayerModel(context, audio.lessonId, audio) }
    DisposableEffect(model) { onDispose { model.release() } }
    if (model.playing.value) LaunchedEffect(model) { while (true) { model.tick(); delay(250) } }
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            PrimaryButton(if (model.playing.value) "||" else "▶", model::toggle)
            val at = model.position().toInt()
            Text("%d:%02d / %d:%02d".format(at / 60, at % 60, audio.seconds / 60, audio.seconds % 60), Modifier.padding(start = 12.dp), fontSize = 13.sp)
        }
        AnimatedContent(model) { playback ->
            ComposableLambdaImpl(playback, palette, 3.toByte()).invoke(TransitionScope(this), Composer.of(currentComposer), 0)
        }
    }
}

/** Route chart.sessions: the market sessions of the day (ComposableLambdaImpl kind 0 over MarketConstants.CITY_SESSIONS). */
@Composable
fun SessionsChart(palette: Palette) {
    BoxWithConstraints(Modifier.padding(16.dp).fillMaxWidth().height(160.dp)) {
        ComposableLambdaImpl(MarketConstants.CITY_SESSIONS, palette, 0.toByte()).invoke(ConstraintsScope(this), Composer.of(currentComposer), 0)
    }
}

package unnamed

import android.content.SharedPreferences
import java.time.Instant
import java.time.ZoneId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** The view model's state; other files call it LivesUiState and SessionStore. */
data class ProgressState(
    val livesEnabled: Boolean,
    val user: UserProfile?,
    val account: Account?,
    val loading: Boolean,
    val online: Boolean,
    val lastSync: Long?,
    val lives: Int,
    val manifest: ContentManifest,
    val language: String,
    val completedGuest: Set<String>,
    val messagesVersion: Int,
    val guestLives: Int,
) {
    /** livesEnabled under the names other files read: lives are server-side only when signed in. */
    @JvmField val signedIn = livesEnabled

    /** The account profile the profile screen (AppUtils) reads. */
    @JvmField val profile: AccountProfile? = account?.profile

    /** The completed lessons: the account's when signed in, else the guest's. */
    fun completedLessons(): Set<String> = if (livesEnabled) account?.completedLessons()?.toSet().orEmpty() else completedGuest
    val isSignedIn get() = livesEnabled
    val accountId get() = user?.id

    /** Nothing is left to spend: the lives as loaded are reported as they are. */
    fun hasLoadedLives() = lives <= 0

    fun loadedLives() = lives

    companion object {
        /** copy() for Java: bit n of mask keeps field n of state, the others take the values given. */
        @JvmStatic
        fun copy(
            state: ProgressState, livesEnabled: Boolean, user: UserProfile?, account: Account?, loading: Boolean, online: Boolean,
            lastSync: Long?, lives: Int, manifest: ContentManifest?, language: String?, completedGuest: Set<String>?,
            messagesVersion: Int, guestLives: Int, mask: Int,
        ): ProgressState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return ProgressState(
                if (keep(0)) state.livesEnabled else livesEnabled, if (keep(1)) state.user else user,
                if (keep(2)) state.account else account, if (keep(3)) state.loading else loading,
                if (keep(4)) state.online else online, if (keep(5)) state.lastSync else lastSync,
                if (keep(6)) state.lives else lives, if (keep(7)) state.manifest else manifest!!,
                if (keep(8)) state.language else language!!, if (keep(9)) state.completedGuest else completedGuest!!,
                if (keep(10)) state.messagesVersion else messagesVersion, if (keep(11)) state.guestLives else guestLives,
            )
        }
    }
}

typealias SessionStore = ProgressState

/** The app's SharedPreferences. */
class Prefs(val sharedPreferences: SharedPreferences) {
    fun writeInt(value: Int, key: String) = sharedPreferences.edit().putInt(key, value).apply()

    fun writeString(key: String, value: String) = sharedPreferences.edit().putString(key, value).apply()
}

/** Guest progress kept on the device: completed lessons and the three daily tries. */
class ProgressStore(val prefs: Prefs) {
    fun completedGuestLessons(): Set<String> =
        prefs.sharedPreferences.getStringSet("aca.guest.completed", null)?.toSet() ?: emptySet()

    /** The tries left today: the stored count when it was stamped today, else a fresh three. */
    fun guestLives(now: Long): Int {
        val today = Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDate().toString()
        val p = prefs.sharedPreferences
        return if (p.getString("aca.lives.guest.date", null) == today) p.getInt("aca.lives.guest", GUEST_LIVES) else GUEST_LIVES
    }

    companion object {
        const val GUEST_LIVES = 3
    }
}

/** The signed-in side kept on the device: the mirrored lives and the queue of unsent results. */
class LessonStore(private val prefs: Prefs, private val userIdSource: () -> String?) {
    private val queue = ListSerializer(LessonEntry.serializer())

    fun livesCount(): Int = prefs.sharedPreferences.getInt("aca.lives.mirror", 0)

    fun entries(): List<LessonEntry> =
        prefs.sharedPreferences.getString("aca.queue", null)?.let { ContentManifest.json.decodeFromString(queue, it) } ?: emptyList()

    fun saveEntries(entries: List<LessonEntry>) = prefs.writeString("aca.queue", ContentManifest.json.encodeToString(queue, entries))

    fun userName(): String? = userIdSource()

    suspend fun livesInfo(refresh: suspend () -> Unit): LivesInfo {
        refresh()
        return LivesInfo(MAX_LIVES, 0, livesCount())
    }

    companion object {
        const val MAX_LIVES = 5
    }
}

class LivesInfo(val max: Int, val secondsToNext: Int, val count: Int)

enum class LessonKind { Lesson, Challenge, LoseLife }

/** A result kept while the server could not be reached. */
@Serializable
data class LessonEntry(
    val userName: String?,
    val timestamp: Long,
    val kind: LessonKind,
    val lessonId: String?,
    val stars: Int?,
    val challengeId: String? = null,
    val difficulty: String? = null,
)

class Attempt(val entry: LessonEntry, val isRetry: Boolean)

enum class Outcome { Done, Retry, Rejected }

enum class OperationStatus { Saved, Queued, Refused }

@Serializable
class LessonEvent(@SerialName("p_lesson") val lessonId: String, @SerialName("p_stars") val stars: Int)

@Serializable
class ChallengeEvent(
    @SerialName("p_challenge") val id: String,
    @SerialName("p_difficulty") val difficulty: String,
    @SerialName("p_stars") val stars: Int,
)

object Logger2 {
    fun log(level: Int, message: String, tag: Any?, t: Throwable) {
        android.util.Log.println(level + 3, tag?.toString() ?: "aca", message + "\n" + android.util.Log.getStackTraceString(t))
    }

    /** A resumed suspend lambda in a state it never reaches. */
    fun error(message: String): Nothing = throw IllegalStateException(message)
}

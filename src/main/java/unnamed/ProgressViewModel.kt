/*
 * Keeps one ProgressState flow for login, lives, guest progress and language, filled by launch,
 * which the init block starts. launch reads the message catalogue and manifest and seeds state
 * from the local stores. It then hands off to syncLivesMirror, which either resets to guest state
 * or fetches the server account mirror and replays queued offline entries. completeLesson stores
 * guest progress locally, sends signed-in progress to the server, or queues it in lessonStore when
 * the call throws; resolveAttempt and replayQueue send those entries later. Every change goes
 * through _state.update, so each copy is applied to the latest state value.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds login, lives and lesson progress state and loads the content manifest at start.
 */
class ProgressViewModel(
    private val manifestLoader: RemoteMessageSource,
    @JvmField internal val progressStore: ProgressStore,
    internal val lessonStore: LessonStore,
) : ViewModel() {

    internal val api = ApiProvider.get()

    @JvmField internal val _state = MutableStateFlow(
        ProgressState(false, null, null, true, true, null, 0, ContentManifest(), "en", emptySet(), 0, 3)
    )
    val state: StateFlow<ProgressState> = _state.asStateFlow()

    /** The achievements catalogue source the profile screen (AppUtils) reads. */
    @JvmField val achievementSource = AchievementSource(manifestLoader)

    /** Reloads the account mirror (the profile's refresh, as AppUtils' bound reference names it). */
    fun refresh() = reloadManifest()

    /**
     * Handle of the running lives check; startLivesTimer reads it so that no second check starts
     * while one is still active.
     */
    private var livesJob: Job? = null

    init {
        // launch is a suspend function, so it runs in viewModelScope and is cancelled together
        // with this ViewModel.
        viewModelScope.launch { this@ProgressViewModel.launch() }
    }

    suspend fun launch() {
        // Load localization messages first
        val messages = runCatching { MessageRepository.loadRemoteMessages(manifestLoader) }
        messages.onFailure { e -> Logger2.log(2, "messages catalog failed to parse", null, e) }
        // A failed catalogue load is only logged; messagesVersion is raised only when loading
        // succeeded, so a failure leaves the version unchanged.
        val messagesLoaded = messages.isSuccess

        // An unreadable manifest falls back to an empty one
        val manifest = runCatching { manifestLoader.loadManifest() }
            .onFailure { e -> Logger2.log(2, "content.manifest failed to parse", null, e) }
            .getOrDefault(ContentManifest())

        // The store reads sit inside the update lambda, which can run more than once if another
        // coroutine changes the state at the same moment.
        _state.update {
            val language = getInitialLocale()
            val completed = progressStore.completedGuestLessons()
            val guestLives = progressStore.guestLives(System.currentTimeMillis())
            it.copy(
                lives = lessonStore.livesCount(),
                manifest = manifest,
                language = language,
                completedGuest = completed,
                messagesVersion = if (messagesLoaded) it.messagesVersion + 1 else it.messagesVersion,
                guestLives = guestLives,
            )
        }
        // reloadManifest starts the sync in its own coroutine, so launch does not wait for the
        // network; the lives timer starts only when the local store reports more than zero lives.
        reloadManifest()
        if (lessonStore.livesCount() > 0) startLivesTimer()
    }

    /**
     * Reads the key that setLanguage writes, falling back to "en" when nothing is stored.
     */
    private fun getInitialLocale(): String =
        progressStore.prefs.sharedPreferences.getString("aca.lang", null) ?: "en"

    // ── Complete lesson ──────────────────────
    suspend fun completeLesson(lessonId: String, stars: Int): OperationStatus {
        // livesEnabled is false in guest state, which syncLivesMirror sets when there is no
        // session; this path never touches the network and always reports Saved.
        if (!_state.value.livesEnabled) {
            // Guests keep completed lessons in local preferences only
            if (!_state.value.livesEnabled) {
                // Set union, so completing a lesson twice adds no duplicate; state is then
                // refreshed by reading the store back.
                val completed = progressStore.completedGuestLessons() + lessonId
                progressStore.prefs.sharedPreferences.edit().putStringSet("aca.guest.completed", completed).apply()
                _state.update { it.copy(completedGuest = progressStore.completedGuestLessons()) }
            }
            return OperationStatus.Saved
        }
        // runCatching only captures thrown errors; a reply that arrives but fails isRpcOk yields
        // Refused and is not queued.
        val r = runCatching { api.sendEvent("aca_complete_lesson", LessonEvent(lessonId, stars)) }
        if (r.isFailure) {
            // Offline: remember the result locally so it can be replayed later
            val now = System.currentTimeMillis()
            val entries = lessonStore.entries().toMutableList()
            // Builds a "kind:id" key per entry and matches only Lesson entries with this lessonId;
            // entries with a null id or another kind are skipped. Example: lesson "a1" queued with
            // 2 stars and a new result of 3 updates the entry to 3; a new result of 1 keeps 2 and
            // saves nothing.
            val idx = entries.indexOfFirst { e ->
                val key = when (e.kind) {
                    LessonKind.Lesson -> e.lessonId?.let { "lesson:$it" }
                    LessonKind.Challenge -> e.challengeId?.let { "challenge:$it" }
                    else -> null
                } ?: return@indexOfFirst false
                key == "lesson:$lessonId"
            }
            if (idx >= 0) {
                val cur = entries[idx].stars ?: 0
                if (stars > cur) { entries[idx] = entries[idx].copy(stars = stars); lessonStore.saveEntries(entries) }
            } else {
                // With no matching entry, a new one is appended with the current user name and
                // timestamp.
                lessonStore.saveEntries(entries + LessonEntry(lessonStore.userName(), now, LessonKind.Lesson, lessonId, stars))
            }
            // Marks the state offline and starts the lives timer so regeneration keeps being
            // checked while offline.
            _state.update { it.copy(online = false, lives = lessonStore.livesCount()) }
            startLivesTimer()
            return OperationStatus.Queued
        }
        if (!isRpcOk(r.getOrThrow())) return OperationStatus.Refused
        syncLivesMirror()
        return OperationStatus.Saved
    }

    /**
     * Replays a queued [Attempt]. Returns [Outcome.Done] on success, [Outcome.Retry] on
     * network failure and [Outcome.Rejected] when the attempt is incomplete or refused.
     */
    suspend fun resolveAttempt(attempt: Attempt): Outcome {
        val entry = attempt.entry
        return when (entry.kind) {
            LessonKind.Lesson -> {
                val id = entry.lessonId ?: return Outcome.Rejected
                // isRetry is set by replayQueue; checking the account first avoids sending a
                // completion the server already recorded, and a failed fetch returns Retry so the
                // entry stays queued.
                if (attempt.isRetry) {
                    // Skip the replay when the server already has the lesson
                    val account = runCatching { api.fetchLivesMirror() }.getOrNull() ?: return Outcome.Retry
                    if (account.completedLessons().contains(id)) {
                        _state.update { it.copy(account = account, online = true) }
                        return Outcome.Done
                    }
                }
                runCatching { api.sendEvent("aca_complete_lesson", LessonEvent(id, entry.stars ?: 0)) }
                    .fold(
                        onSuccess = { if (isRpcOk(it)) Outcome.Done else Outcome.Rejected },
                        onFailure = { Outcome.Retry }
                    )
            }
            LessonKind.LoseLife -> {
                // No reply check here: any reply counts as Done and only a thrown error gives
                // Retry.
                runCatching { api.sendAction("aca_lose_life") }.fold(
                    onSuccess = { Outcome.Done },
                    onFailure = { Outcome.Retry }
                )
            }
            LessonKind.Challenge -> {
                val id = entry.challengeId ?: return Outcome.Rejected
                // An entry without a difficulty is replayed as "easy".
                val diff = entry.difficulty ?: "easy"
                runCatching { api.sendEvent("aca_complete_challenge", ChallengeEvent(id, diff, entry.stars ?: 0)) }
                    .fold(
                        onSuccess = { if (isRpcOk(it)) Outcome.Done else Outcome.Rejected },
                        onFailure = { Outcome.Retry }
                    )
            }
        }
    }

    /** Replays the queued entries; those the server could not be reached for stay queued. */
    suspend fun replayQueue() {
        // Entries are tried in order; Done and Rejected both count as sent and get removed, Retry
        // stays. Example: results Done, Retry, Rejected remove the first and third entries.
        val sent = lessonStore.entries().filter { resolveAttempt(Attempt(it, true)) != Outcome.Retry }
        // The store is read again before removing, so entries added while the replay ran are kept.
        if (sent.isNotEmpty()) lessonStore.saveEntries(lessonStore.entries() - sent.toSet())
    }

    suspend fun checkLivesRegen(): LivesInfo {
        // Guests get zero values plus the local lives count, without calling the store's
        // regeneration logic.
        if (!_state.value.livesEnabled) return LivesInfo(0, 0, lessonStore.livesCount())
        // syncLivesMirror is passed as a callback; lessonStore decides whether and when it runs.
        val info = lessonStore.livesInfo { syncLivesMirror() }
        _state.update { it.copy(lives = info.count) }
        return info
    }

    fun reloadManifest() {
        viewModelScope.launch { syncLivesMirror() }
    }

    suspend fun syncLivesMirror() {
        val session = runCatching { api.client.auth.currentSession() }
        // A thrown error while reading the session only marks the state offline and keeps the
        // current login fields; a null session means signed out.
        if (session.isFailure) {
            _state.update { it.copy(loading = false, online = false) }
            return
        }
        if (session.getOrNull() == null) {
            // No session: fall back to guest state and drop the mirrored server lives
            _state.update {
                val guestLives = progressStore.guestLives(System.currentTimeMillis())
                val completed = progressStore.completedGuestLessons()
                it.copy(
                    livesEnabled = false,
                    user = null,
                    account = null,
                    loading = false,
                    lives = lessonStore.livesCount(),
                    completedGuest = completed,
                    guestLives = guestLives,
                )
            }
            progressStore.prefs.sharedPreferences.edit().remove("aca.lives.mirror").apply()
            return
        }

        var profile: UserProfile? = null
        val user = runCatching { api.client.auth.currentSession()?.user }.getOrNull()
        if (user != null) {
            // The metadata value's string form carries surrounding quotes, which trim removes
            // before the name is used.
            val name = user.metadata?.get("name")?.toString()?.trim('"')
            profile = UserProfile(user.id, user.email, name)
        }

        // The remaining lives are written to preferences before the state update, and the queue is
        // replayed only after a successful fetch.
        val r = runCatching { api.fetchLivesMirror() }
        r.onSuccess { account ->
            progressStore.prefs.writeInt(account.lives.remaining, "aca.lives.mirror")
            _state.update {
                it.copy(
                    livesEnabled = true,
                    user = profile,
                    account = account,
                    loading = false,
                    online = true,
                    lastSync = System.currentTimeMillis(),
                    lives = lessonStore.livesCount(),
                )
            }
            // Back online: send what was queued meanwhile
            replayQueue()
        }
        // A failed fetch marks the state offline but leaves user and account as they were.
        r.onFailure {
            _state.update { it.copy(loading = false, online = false, lives = lessonStore.livesCount()) }
        }
    }

    fun startLivesTimer() {
        // A finished or cancelled job is replaced; only an active one blocks a new check.
        if (livesJob?.isActive == true) return
        livesJob = viewModelScope.launch { checkLivesRegen() }
    }

    fun setLanguage(lang: String) {
        val user = _state.value.user
        val locales = MessageRepository.localesFor(user?.email)
        // Only languages listed for the user's email are accepted; any other value leaves both
        // preferences and state unchanged.
        if (locales.any { it.first == lang }) {
            progressStore.prefs.writeString("aca.lang", lang)
            _state.update { it.copy(language = lang) }
        }
    }

    /**
     * The language is read from the state at call time, so the result follows the latest
     * setLanguage.
     */
    fun localize(key: String, vars: Map<String, String>): String =
        MessageRepository.translate(key, _state.value.language, vars)
}

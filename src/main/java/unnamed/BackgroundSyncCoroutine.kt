/*
 * Packs four unrelated suspend bodies into one function object. Each constructor stores only the
 * fields its own body reads and fixes kind, and invoke casts its receiver and dispatches on kind.
 * Kind 0 reports a lost life to the server or, if that call fails, lowers a locally mirrored
 * count. Kind 1 decodes three bundled JSON assets into the shared ContentManifest. Kind 2 runs a
 * block under a MutatorMutex, and any other kind emits the animator duration scale each time a
 * channel yields. The lateinit fields that belong to other kinds stay unset, so reading them
 * throws.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

class BackgroundSyncCoroutine : suspend (Any?) -> Any? {
    // Selects which of the four bodies this instance runs
    private val kind: Int

    /**
     * This group of fields is set only by the kind 3 constructor; every later group likewise
     * belongs to exactly one constructor.
     */
    private lateinit var resolver: android.content.ContentResolver
    private lateinit var uri: android.net.Uri
    private lateinit var dataSource: android.database.ContentObserver
    private lateinit var provider: Channel<*>
    private lateinit var capturedContext: android.content.Context
    private lateinit var fetcher: ManifestFetcher
    private lateinit var priority: MutatePriority
    private lateinit var mutatorMutex: MutatorMutex
    private lateinit var block: suspend () -> Any?
    private lateinit var viewModel: ProgressViewModel
    private lateinit var onLivesChanged: (Int) -> Unit
    private lateinit var sessionStore: SessionStore

    constructor(
        resolver: android.content.ContentResolver,
        uri: android.net.Uri,
        dataSource: android.database.ContentObserver,
        provider: Channel<*>,
        capturedContext: android.content.Context
    ) {
        kind = 3
        this.resolver = resolver
        this.uri = uri
        this.dataSource = dataSource
        this.provider = provider
        this.capturedContext = capturedContext
    }

    constructor(fetcher: ManifestFetcher) {
        kind = 1
        this.fetcher = fetcher
    }

    constructor(priority: MutatePriority, mutatorMutex: MutatorMutex, block: suspend () -> Any?) {
        kind = 2
        this.priority = priority
        this.mutatorMutex = mutatorMutex
        this.block = block
    }

    constructor(viewModel: ProgressViewModel, onLivesChanged: (Int) -> Unit, sessionStore: SessionStore) {
        kind = 0
        this.viewModel = viewModel
        this.onLivesChanged = onLivesChanged
        this.sessionStore = sessionStore
    }

    /**
     * The receiver must be a CoroutineScope for kinds 0 to 2 and a FlowCollector of Float for any
     * other kind, otherwise the cast throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? =
        when (kind) {
            0 -> (receiver as CoroutineScope).lifeLossSync(viewModel, onLivesChanged, sessionStore)
            1 -> (receiver as CoroutineScope).loadManifests(fetcher)
            2 -> (receiver as CoroutineScope).mutate(priority, mutatorMutex, block)
            else -> (receiver as FlowCollector<Float>).emitAnimatorScale()
        }

    private suspend fun FlowCollector<Float>.emitAnimatorScale() {
        // The observer is registered before the loop and removed in finally, so it is unregistered
        // when the channel closes, emit throws or the collector is cancelled.
        resolver.registerContentObserver(uri, false, dataSource)
        try {
            // Each channel element triggers one fresh settings read whatever its value, and the
            // loop suspends between elements.
            for (signal in provider) {
                val scale =
                    android.provider.Settings.Global.getFloat(
                        capturedContext.contentResolver,
                        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE,
                        1f
                    )
                emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(dataSource)
        }
    }

	private suspend fun CoroutineScope.lifeLossSync(
        state: ProgressViewModel,
        onLivesChanged: (Int) -> Unit,
        sessionStore: SessionStore
    ) {
        val result = runCatching { state.api.sendAction("aca_lose_life") }
        // Exactly one of the two branches runs, because a Result is either a success or a failure.
        if (result.isSuccess) {
            state.reloadManifest()
            onLivesChanged(state._state.value.lives)
        }
        if (result.exceptionOrNull() != null) {
            // Falls back to the locally mirrored life count when the server call fails
            val preferences = state.progressStore.prefs
            val prefs = preferences.sharedPreferences
            val actualLives = sessionStore.lives
            // The mirror overrides the session store when present: a mirror of 3 gives newLives 2,
            // while no mirror and a session count of 0 stays at 0 through coerceAtLeast.
            val currentLives = if (prefs.contains("aca.lives.mirror")) prefs.getInt(
                "aca.lives.mirror",
                actualLives
            ) else actualLives
            val newLives = (currentLives - 1).coerceAtLeast(0)
            preferences.writeInt(newLives, "aca.lives.mirror")
            val timestamp = System.currentTimeMillis()
            state.lessonStore.saveEntries(
                state.lessonStore.entries() + LessonEntry(state.lessonStore.userName(), timestamp, LessonKind.LoseLife, null, null)
            )
            // The state takes its lives from the lesson store, while the callback below is given
            // newLives.
            state._state.update { prev ->
                prev.copy(
                    online = false,
                    lives = state.lessonStore.livesCount()
                )
            }
            state.startLivesTimer()
            onLivesChanged(newLives)
        }
    }

	private suspend fun CoroutineScope.loadManifests(fetcher: ManifestFetcher): ContentManifest {
        val lessons = ContentManifest.json.decodeFromString(
            ListSerializer(Lesson.serializer()),
            fetcher.readAsset("lessons.json")
        ).associateBy { it.trackNumber }
        // Decoding failures for lessons or articles propagate out of this body, unlike the audio
        // manifest below.
        val articles = ContentManifest.json.decodeFromString(
            MapSerializer(String.serializer(), Article.serializer()),
            fetcher.readAsset("articles.json")
        )
        // A missing or unreadable audio manifest falls back to an empty map
        val audioManifest = runCatching {
            ContentManifest.json.decodeFromString(
                MapSerializer(String.serializer(), MapSerializer(String.serializer(), Int.serializer())),
                fetcher.readAsset("audio-manifest.json")
            )
        }.getOrElse { emptyMap() }
        // Cached asset text is dropped only after all three decodes finish; if an earlier decode
        // throws, these removals are skipped.
        fetcher.cache.remove("lessons.json")
        fetcher.cache.remove("articles.json")
        fetcher.cache.remove("audio-manifest.json")
        val manifest = ContentManifest(lessons, articles, audioManifest)
        // The result is published process-wide before it is returned to the caller.
        ContentManifest.instance = manifest
        return manifest
    }

    // Runs the block under the mutex as the current mutator of this scope's job
	private suspend fun CoroutineScope.mutate(
        priority: MutatePriority,
        mutatorMutex: MutatorMutex,
        block: suspend () -> Any?
    ): Any? {
        // The scope's context must hold a Job, or the non-null assertion throws.
        val mutator = Mutator(priority, coroutineContext[Job]!!)
        mutatorMutex.tryMutateOrCancel(mutator)
        return mutatorMutex.mutex.withLock {
            try {
                block()
            } finally {
                // compareAndSet clears currentMutator only while it is still this mutator, so a
                // mutator that has since taken over is left in place.
                mutatorMutex.currentMutator.compareAndSet(mutator, null)
            }
        }
    }
}

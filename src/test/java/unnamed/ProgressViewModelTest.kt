/*
 * Checks the progress view model and its stores against a TestApp. That app supplies preferences,
 * a progress store, a lesson queue and a user for app.signIn; no server answers, as the online
 * flag staying false shows. Preferences are seeded before the view model is created, because the
 * first test checks what it reads at start-up. Completions report Saved for a guest, who is
 * written to the local completed set, or Queued for a signed-in user, whose completion goes into
 * the lesson store.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ProgressViewModelTest {
    private val app = TestApp()

    @Test
    fun startUpLoadsMessagesManifestLanguageAndGuestState() {
        app.prefs.writeString("aca.lang", "de")
        app.prefs.sharedPreferences.edit().putStringSet("aca.guest.completed", setOf("calls-1")).apply()
        val vm = app.viewModel()
        val s = vm.state.value
        assertFalse(s.loading)
        assertFalse(s.livesEnabled)
        assertEquals("de", s.language)
        assertEquals(setOf("calls-1"), s.completedGuest)
        assertEquals(3, s.guestLives)
        // Lessons are keyed by track number; track 1 is expected to hold calls-1.
        assertEquals("calls-1", s.manifest.lessons[1]?.id)
        assertEquals("options-basics", s.manifest.articles.keys.single())
        // a key only messages.json holds, in the saved language
        assertEquals("Lektion geschafft!", vm.localize("player.lessonComplete", emptyMap()))
    }

    @Test
    fun languageSwitchIsSavedOnlyForOfferedLocales() {
        val vm = app.viewModel()
        vm.setLanguage("ru")
        // A locale outside the offered ones is ignored, and the language stays at English.
        assertEquals("en", vm.state.value.language)
        vm.setLanguage("de")
        assertEquals("de", vm.state.value.language)
        assertEquals("de", app.prefs.sharedPreferences.getString("aca.lang", null))
    }

    @Test
    fun guestCompletionIsSavedLocally() = runBlocking {
        val vm = app.viewModel()
        assertEquals(OperationStatus.Saved, vm.completeLesson("puts-1", 2))
        assertEquals(setOf("puts-1"), vm.state.value.completedGuest)
        assertEquals(setOf("puts-1"), app.progressStore.completedGuestLessons())
        // A guest completion must not be queued for the server.
        assertTrue(app.lessonStore.entries().isEmpty())
    }

    @Test
    fun guestGetsThreeTriesADay() {
        val now = System.currentTimeMillis()
        assertEquals(3, app.progressStore.guestLives(now))
        // writeInt takes the value first and the key second.
        app.prefs.writeInt(1, "aca.lives.guest")
        app.prefs.writeString("aca.lives.guest.date", LocalDate.now().toString())
        // A count stamped with today's date is kept: one try left.
        assertEquals(1, app.progressStore.guestLives(now))
        // a count stamped on an earlier day no longer holds
        app.prefs.writeString("aca.lives.guest.date", LocalDate.now().minusDays(1).toString())
        assertEquals(3, app.progressStore.guestLives(now))
    }

    @Test
    fun signedInCompletionWhileOfflineIsQueuedKeepingTheBestStars() = runBlocking {
        app.signIn()
        val vm = app.viewModel()
        // as after an earlier sync with the server
        vm._state.update { it.copy(livesEnabled = true) }
        assertEquals(OperationStatus.Queued, vm.completeLesson("calls-1", 2))
        assertEquals(OperationStatus.Queued, vm.completeLesson("calls-1", 1))
        // Finishing the same lesson again with fewer stars leaves the one queued entry at 2 stars.
        assertEquals(listOf(2), app.lessonStore.entries().map { it.stars })
        assertEquals(OperationStatus.Queued, vm.completeLesson("calls-1", 3))
        val entry = app.lessonStore.entries().single()
        // A better result replaces the stars in that same entry; the entry keeps user-1 from
        // app.signIn, its own timestamp and the Lesson kind.
        assertEquals(LessonEntry("user-1", entry.timestamp, LessonKind.Lesson, "calls-1", 3), entry)
        assertFalse(vm.state.value.online)
    }

    @Test
    fun losingALifeOfflineQueuesItAndLowersTheMirror() = runBlocking {
        val vm = app.viewModel()
        app.prefs.writeInt(2, "aca.lives.mirror")
        var reported = -1
        // Runs in the test's own coroutine context and reports the new count through the callback;
        // with the mirror at 2, one lost life gives 1.
        BackgroundSyncCoroutine(vm, { reported = it }, vm.state.value).invoke(CoroutineScope(coroutineContext))
        assertEquals(1, reported)
        assertEquals(1, app.lessonStore.livesCount())
        assertEquals(LessonKind.LoseLife, app.lessonStore.entries().single().kind)
        assertEquals(1, vm.state.value.lives)
        assertFalse(vm.state.value.online)
    }

    @Test
    fun manifestKeepsTheLastLessonPerTrackAndToleratesABadAudioIndex() = runBlocking {
        val fetcher = ManifestFetcher(app.context)
        // Both lessons are on track 1; the later one, b, is expected to win.
        fetcher.cache["lessons.json"] = """[{"id": "a", "trackNumber": 1}, {"id": "b", "trackNumber": 1}]"""
        // An unparsable audio index must give an empty audio map rather than fail the whole load.
        fetcher.cache["audio-manifest.json"] = "not json"
        val manifest = fetcher.loadManifest()
        assertEquals("b", manifest.lessons.getValue(1).id)
        assertTrue(manifest.audio.isEmpty())
        assertEquals(setOf("options-basics"), manifest.articles.keys)
        // Loading is expected to clear the cache entries it read and to publish its result as
        // ContentManifest.instance.
        assertTrue(fetcher.cache.isEmpty())
        assertTrue(ContentManifest.instance === manifest)
    }
}

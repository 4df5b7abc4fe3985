/*
 * Opens each lives screen directly by its route with the backend address unreachable. It checks
 * the shown texts, the language switch, the buttons that work offline, and that leaving finishes
 * the activity.
 */
package unnamed

import device.runDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lives screens as the start shows them, with no backend reachable. */
@RunWith(RobolectricTestRunner::class)
class LivesScreensTest {
    init {
        // Set before any screen is created, so every backend call in these tests fails.
        System.setProperty("backend.url", TestApp.unreachableUrl())
    }

    @Test
    fun guestOutOfLivesShowsTheGuestTextsAndGoesBack() = runDevice("lives.guest") {
        assertTrue(texts().containsAll(listOf("That was your three tries for today", "Sign up free", "Back to the map")))
        tap("Back to the map")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun offlineOutOfLivesFollowsTheSavedLanguage() {
        runDevice("lives.offline") {
            // The language is changed after the screen is shown. settle() lets the texts recompose
            // in German before they are read.
            activity.viewModel.setLanguage("de")
            settle()
            assertTrue("Herzen leer — und gerade offline" in texts())
            tap("Zurück zur Karte")
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun outOfHeartsButtonsReactWhileOffline() = runDevice("lives.hearts") {
        tap("Watch a short video")
        // the claim could not be sent, so the key stays unclaimed and the button comes back
        until { "Watch a short video" in texts() }
        tap("Follow us on Instagram")
        // The follow button starts an activity with the profile link as its data. The shadow
        // records that intent instead of launching it.
        assertEquals("https://instagram.com/exampleacademy", shadowOf(activity).nextStartedActivity.dataString)
        until { "Follow us on Instagram" in texts() }
    }

    @Test
    fun lessonCompleteSavesTheGuestLessonAndCloses() = runDevice("lesson.complete?lesson=calls-1&stars=2&xp=20") {
        // stars=2 gives two filled and one empty star out of three, and xp=20 is shown as "+20
        // XP".
        assertEquals(listOf("★", "★", "☆", "Lesson complete!", "+20 XP", "Continue"), texts())
        tap("Continue")
        assertEquals(setOf("calls-1"), activity.viewModel.state.value.completedGuest)
        assertTrue(activity.isFinishing)
    }
}

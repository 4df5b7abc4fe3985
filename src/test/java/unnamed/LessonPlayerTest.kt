/*
 * Plays the calls-1 lesson through the UI, step by step, as a guest and as a signed-in user. The
 * test helpers tap answers by their localized or literal text. The tests then check the result in
 * three places: lives in the "aca" preferences, completed lessons in the view model state, and the
 * account returned by the backend. A step whose answer is wrong costs a life, so each test chooses
 * its mistakes to reach a known life count.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.onNodeWithText
import device.DeviceSession
import device.runDevice
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/** A lesson of the app's content played from the start: ordering, matching and sort steps, mistakes, lives, completion. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LessonPlayerTest : BackendTest() {
    /**
     * Looks up UI texts through the app's own localize, so taps match whatever language is
     * showing.
     */
    private fun DeviceSession.text(key: String) = activity.viewModel.localize(key, emptyMap())

    /**
     * Tap order is answer order. The check button is pressed only after all options are placed.
     */
    private fun DeviceSession.order(vararg options: String) {
        options.forEach { tap(it) }
        tap(text("player.check"))
    }

    /**
     * Each pair is tapped left first, then right. Giving one wrong pair and then the right ones
     * makes a mistake followed by a correct finish.
     */
    private fun DeviceSession.match(vararg pairs: Pair<String, String>) = pairs.forEach { (left, right) -> tap(left); tap(right) }

    /**
     * Moves past the previous step's feedback, then sorts each position under its direction before
     * checking and moving on.
     */
    private fun DeviceSession.sortAndFinish() {
        tap(text("player.continue"))
        tap("Buy a call"); tap("Bullish \u2191"); tap("Buy a put"); tap("Bearish \u2193")
        tap(text("player.check")); tap(text("player.continue"))
    }

    private val rightPairs = arrayOf("Strike" to "The set price", "Premium" to "The price of the option", "Expiry" to "The last day")

    @Test
    fun guestMistakesSpendTheDaysLivesAndTheCompletedLessonIsSavedLocally() = runDevice("lesson?lesson=calls-1") {
        tap(text("player.continue"))
        // Placing the premium before the strike is the wrong order, so the step counts a mistake.
        order("Pay the premium", "Pick a strike", "Wait for the stock to rise", "Buy at the strike")
        assertTrue(text("chp.wrong") in texts())
        tap(text("player.continue"))
        match("Strike" to "The last day")
        // A wrong pairing marks the left item with the state description "Missed".
        ui.onNodeWithText("Strike").assert(SemanticsMatcher.expectValue(SemanticsProperties.StateDescription, "Missed"))
        match(*rightPairs)
        val prefs = activity.getSharedPreferences("aca", 0)
        // Two mistakes leave the guest with 1 life. The count is stored together with today's
        // date.
        assertEquals(1, prefs.getInt("aca.lives.guest", -1))
        assertEquals(LocalDate.now().toString(), prefs.getString("aca.lives.guest.date", null))
        sortAndFinish()
        assertTrue(text("player.lessonComplete") in texts())
        tap(text("player.continue"))
        // The lesson closes by finishing the activity. The completed set is read only after that.
        until { activity.isFinishing }
        assertEquals(setOf("calls-1"), activity.viewModel.state.value.completedGuest)
    }

    @Test
    fun guestOutOfLivesShowsTheGuestScreen() {
        // Seeds today's date and a single life, so the count belongs to today and the next mistake
        // spends the last life.
        RuntimeEnvironment.getApplication().getSharedPreferences("aca", Context.MODE_PRIVATE).edit()
            .putString("aca.lives.guest.date", LocalDate.now().toString()).putInt("aca.lives.guest", 1).apply()
        runDevice("lesson?lesson=calls-1") {
            tap(text("player.continue"))
            // This order is correct, so no life is lost on the first step.
            order("Pick a strike", "Pay the premium", "Wait for the stock to rise", "Buy at the strike")
            assertTrue(text("chp.correct") in texts())
            tap(text("player.continue"))
            match("Premium" to "The set price")
            assertTrue("That was your three tries for today" in texts())
        }
    }

    @Test
    fun signedInMistakeCostsAServerLifeAndTheLessonIsSavedOnTheServer() = runDevice("lesson?lesson=calls-1") {
        // A signed-in player's lives and progress live on the server instead of the guest
        // preferences.
        signIn("ann@mail.example", "secret1")
        tap(text("player.continue"))
        order("Pick a strike", "Pay the premium", "Wait for the stock to rise", "Buy at the strike")
        tap(text("player.continue"))
        match("Strike" to "The last day", *rightPairs)
        sortAndFinish()
        tap(text("player.continue"))
        until { activity.isFinishing }
        // runBlocking waits for the suspending fetch. The single mistake should leave 4 lives
        // remaining, and the lesson should be listed as completed.
        val account = runBlocking { activity.viewModel.api.fetchLivesMirror() }
        assertEquals(4, account.lives.remaining)
        assertEquals(listOf("calls-1"), account.completedLessons())
    }
}

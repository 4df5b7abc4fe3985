/*
 * Drives the daily challenge screen through a device session opened on a challenge route, tapping
 * visible labels and reading back the rendered texts. Expected labels come from the view model's
 * localizer, and server-side effects are read back as achievement counters from the backend.
 * Signed-in runs go answer, result page, stats page, finish; guest runs answer without signing in
 * and see no stats.
 */
package unnamed

import device.DeviceSession
import device.runDevice
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The daily challenge from the start: each question type answered by taps, saved on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChallengeScreenTest : BackendTest() {
    /**
     * Resolves a key with an empty argument map, giving the exact string the screen shows, so taps
     * and assertions follow the active strings.
     */
    private fun DeviceSession.text(key: String) = activity.viewModel.localize(key, emptyMap())

    /**
     * Blocks on the metrics call and reads one counter as an int; a name missing from the response
     * fails the test with a NullPointerException.
     */
    private fun metric(name: String) = runBlocking { ApiProvider.get().call("aca_achievement_metrics") }[name]!!.jsonPrimitive.int

    @Test
    fun rightAnswerCompletesTheChallengeAndShowsTheStats() = runDevice("challenge?challenge=tf-call-rights") {
        signIn("ann@mail.example", "secret1")
        tap(text("pl.q.true"))
        assertTrue(text("chp.correct") in texts())
        tap(text("player.continue"))
        // Awaited with until rather than asserted at once; the counts reflect the single solved
        // challenge.
        until { "Streak 1 · This week 1/7 · Solved 1" in texts() }
        assertEquals(1, metric("challenges_done"))
        tap(text("player.continue"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCompletionLostOnTheNetworkShowsAsNotSaved() = runDevice("challenge?challenge=tf-call-rights") {
        signIn("ann@mail.example", "secret1")
        tap(text("pl.q.true"))
        // Stopping the server between answering and continuing makes the completion save fail on
        // the network.
        server.stop()
        tap(text("player.continue"))
        until { text("player.notSaved") in texts() }
    }

    @Test
    fun wrongChoiceIsRecordedAsPractice() = runDevice("challenge?challenge=choice-put-view") {
        signIn("ann@mail.example", "secret1")
        tap("The price will rise")
        assertTrue(text("chp.wrong") in texts())
        tap(text("player.continue"))
        // All three counts stay 0 because a wrong choice goes to the practice counters checked
        // below.
        until { "Streak 0 · This week 0/7 · Solved 0" in texts() }
        assertEquals(1, metric("practice_done"))
        assertEquals(0, metric("practice_correct"))
    }

    @Test
    fun guestMatchesThePairsAndNothingIsSent() = runDevice("challenge?challenge=match-greeks") {
        tap("Strike")
        tap("Agreed price")
        assertTrue("1 / 3" in texts())
        tap("Premium")
        tap("Price of the option")
        tap("Expiry")
        tap("Last day to exercise")
        assertTrue(text("chp.correct") in texts())
        tap(text("player.continue"))
        // No line starting with "Streak" means the guest gets no stats page.
        assertTrue(texts().none { it.startsWith("Streak") })
        tap(text("player.continue"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWrongPairEndsTheMatchAsWrong() = runDevice("challenge?challenge=match-greeks") {
        tap("Strike")
        tap("Price of the option")
        assertTrue(text("chp.wrong") in texts())
    }
}

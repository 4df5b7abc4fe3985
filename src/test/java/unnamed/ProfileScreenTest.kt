/*
 * Drives the profile screen end to end through runDevice, which starts MainActivity on the given
 * route and hosts its Compose content. Each test taps and types by visible label, then checks both
 * the screen and the app's auth client. Where a test needs some state on the server, it first sets
 * that state up (signing in, completing a lesson, sending challenge events). It then waits with
 * until for a condition instead of asserting straight away.
 */
package unnamed

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import device.DeviceSession
import device.runDevice
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest : BackendTest() {
    /**
     * Resolves a message key to the label the app shows, with no placeholder arguments; most taps
     * and checks go through it, except literal English labels such as "First steps" and "Info".
     */
    private fun DeviceSession.text(key: String) = activity.viewModel.localize(key, emptyMap())

    @Test
    fun guestSignsInWithGoogleFromTheProfile() = runDevice("profile") {
        // A guest profile is expected to show "First steps"; the metrics test below expects this
        // text to disappear once the server reports progress.
        assertTrue("First steps" in texts())
        tap(text("common.signIn"))
        type("ann@mail.example")
        tap(text("auth.google"))
        until { activity.viewModel.state.value.signedIn && "Google" in texts() }
        // The address typed before tapping Google must become the e-mail of the client's current
        // user.
        assertEquals("ann@mail.example", ApiProvider.get().client.auth.currentUserOrNull()?.email)
    }

    @Test
    fun achievementProgressComesFromTheServersMetrics() = runDevice("profile") {
        runBlocking {
            ApiProvider.get().client.auth.signUpWith(io.github.jan.supabase.auth.providers.builtin.Email) { email = "ann@mail.example"; password = "secret1" }
            // One lesson finished with three stars is the only progress given; the screen is
            // expected to show 1/10 and 1/5 from it.
            ApiProvider.get().call("aca_complete_lesson") { put("p_lesson", "calls-1"); put("p_stars", 3) }
            activity.viewModel.syncLivesMirror()
        }
        until { "1/10" in texts() && "1/5" in texts() }
        assertFalse("First steps" in texts())
    }

    @Test
    fun confirmingTheDeletionDeletesTheAccountOnTheServer() = runDevice("profile") {
        signIn("ann@mail.example", "secret1")
        tap(text("account.delete"))
        assertTrue(text("account.delete.title") in texts())
        tap(text("account.delete.confirm"))
        until { !activity.viewModel.state.value.signedIn && text("common.signIn") in texts() }
        assertFalse(text("account.delete.title") in texts())
        val auth = ApiProvider.get().client.auth
        // Signing in again with the old credentials must fail, which shows the account was removed
        // on the server and not only signed out locally.
        assertTrue(runCatching { runBlocking { auth.signInWith(Email) { email = "ann@mail.example"; password = "secret1" } } }.isFailure)
    }

    @Test
    fun aRefusedDeletionShowsTheFailureAndKeepsTheSession() = runDevice("profile") {
        signIn("ann@mail.example", "secret1")
        tap(text("account.delete"))
        // Stopping the server before the confirm tap makes the deletion fail; the failure text
        // must appear while the session is kept.
        server.stop()
        tap(text("account.delete.confirm"))
        until { text("account.delete.failed") in texts() }
        assertTrue(activity.viewModel.state.value.signedIn)
    }

    @Test
    fun signingOutShowsTheSignedOutProfile() = runDevice("profile") {
        signIn("ann@mail.example", "secret1")
        tap(text("common.signOut"))
        until { !activity.viewModel.state.value.signedIn && text("common.signIn") in texts() }
        assertFalse(text("account.delete") in texts())
        // The client's own session must be gone too, not only the view model's signed-in flag.
        assertEquals(null, ApiProvider.get().client.auth.currentSessionOrNull())
    }

    @Test
    fun aStreakFreezeSpendsAHundredPointsAtMostTwice() = runDevice("profile") {
        signIn("ann@mail.example", "secret1")
        val api = ApiProvider.get()
        runBlocking {
            // The assertions work out only if these 67 events earn 201 points (67 × 3): two
            // freezes at 100 each then leave exactly the 1 asserted below.
            repeat(67) { api.sendEvent("aca_complete_challenge", ChallengeEvent("c$it", "hard", 3)) }
            activity.viewModel.syncLivesMirror()
        }
        settle()
        val use = text("profile.freeze.use")
        for (n in 1..2) {
            tap(use)
            // the dialog's confirm button carries the card button's label
            ui.onAllNodes(hasText(use), useUnmergedTree = true).onLast().performClick()
            // The counter reads n/2 after the n-th freeze, so each purchase is confirmed before
            // the next tap.
            until { "$n/2" in texts() }
        }
        val shop = runBlocking { api.call("aca_shop_state") }
        assertEquals("1", shop["gems"].toString())
        assertEquals("2", shop["freezes_available"].toString())
        // After two freezes, the first clickable node with the use label, the card button, must be
        // disabled.
        ui.onAllNodes(hasText(use) and hasClickAction()).onFirst().assertIsNotEnabled()
    }

    @Test
    fun overlaysOpenAndCloseAndTheEditorSavesAName() = runDevice("profile") {
        signIn("ann@mail.example", "secret1")
        tap("Info")
        tap(text("common.done"))
        tap(text("settings.title"))
        tap(text("settings.sound"))
        // The sound setting reads as on when nothing is stored, so one tap must have stored false.
        assertFalse(activity.getSharedPreferences("aca", 0).getBoolean("aca.settings.sound", true))
        // The settings overlay's close control is found by its full label: a cross, two spaces and
        // the settings title.
        tap("✕  " + text("settings.title"))
        assertFalse(text("settings.sound") in texts())
        tap(text("profile.title"))
        type("Ann")
        tap(text("profile.save"))
        until { "Ann" in texts() }
    }
}

/*
 * Drives single screens other than the profile through runDevice: the profile editor, the feedback
 * form and a card-sorting lesson step. Controls are found by localized label. Each test checks
 * what the screen leaves behind: the account on the server, local preferences, the inbox, or the
 * activity finishing when the screen closes.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import device.DeviceSession
import device.runDevice
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ScreenContentTest : BackendTest() {
    private fun DeviceSession.text(key: String) = activity.viewModel.localize(key, emptyMap())

    @Test
    fun profileNameTypedAndSavedToTheAccount() = runDevice("profile.edit") {
        signIn("ann@mail.example", "secret1")
        type("Ann")
        tap(text("profile.save"))
        until { activity.isFinishing }
        // The name is read back from the server into the view model, so the check covers the
        // account and not only the editor.
        runBlocking { activity.viewModel.syncLivesMirror() }
        assertEquals("Ann", activity.viewModel.state.value.user?.name)
    }

    @Test
    fun avatarChosenIsKeptOnTheDeviceWhenSignedOut() = runDevice("profile.edit") {
        tap("coin")
        tap(text("profile.save"))
        until { activity.isFinishing }
        // Signed out, the chosen avatar is expected in the aca preferences under
        // aca.profile.avatar.
        assertEquals("coin", activity.getSharedPreferences("aca", 0).getString("aca.profile.avatar", null))
    }

    @Test
    fun feedbackIsRefusedWhileBlankThenSent() = runDevice("feedback") {
        signIn("ann@mail.example", "secret1")
        ui.onNodeWithText(text("feedback.send")).assertIsNotEnabled()
        tap(text("feedback.idea"))
        type("Charts are great")
        tap(text("feedback.send"))
        until { text("feedback.thanks") in texts() }
        val inbox = runBlocking { IncomingMessages.fetch(ApiProvider.get(), null) }
        // The thank-you message in the inbox must quote the chosen topic and the typed text.
        assertTrue(inbox.messages.single().body.contains("idea message: \"Charts are great\""))
        tap(text("common.done"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cardsSortedThenChecked() = runDevice("lesson.sort") {
        val continueLabel = text("player.continue")
        val bullish = text("sort.bullish") + " \u2191"
        for (card in listOf("sort.buyCall", "sort.buyPut", "sort.sellPut")) {
            tap(text(card))
            tap(bullish)
        }
        // With one card still unplaced, continue stays disabled.
        ui.onNodeWithText(continueLabel).assertIsNotEnabled()
        tap(text("sort.sellCall"))
        tap(text("sort.bearish") + " \u2193")
        tap(continueLabel)
        fun state(name: String) = SemanticsMatcher.expectValue(SemanticsProperties.StateDescription, name)
        ui.onNodeWithText(text("sort.buyCall")).assert(state("Done"))
        // Buy put was placed with the bullish cards and is expected to be marked Missed, while buy
        // call is Done; both marks are read from the state description.
        ui.onNodeWithText(text("sort.buyPut")).assert(state("Missed"))
        tap(continueLabel)
        assertTrue(activity.isFinishing)
    }
}

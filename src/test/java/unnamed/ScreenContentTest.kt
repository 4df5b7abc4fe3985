package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import device.DeviceSession
import device.runDevice
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ScreenContentTest {
    private val server = BackendServer().apply { start() }

    init {
        System.setProperty("backend.url", server.url)
    }

    @After
    fun stop() = server.stop()

    private fun DeviceSession.text(key: String) = activity.viewModel.localize(key, emptyMap())

    @Test
    fun profileNameTypedAndSavedToTheAccount() = runDevice("profile.edit") {
        signIn("ann@mail.example", "secret1")
        type("Ann")
        tap(text("profile.save"))
        until { activity.isFinishing }
        runBlocking { activity.viewModel.syncLivesMirror() }
        assertEquals("Ann", activity.viewModel.state.value.user?.name)
    }

    @Test
    fun avatarChosenIsKeptOnTheDeviceWhenSignedOut() = runDevice("profile.edit") {
        tap("coin")
        tap(text("profile.save"))
        until { activity.isFinishing }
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
        assertTrue(inbox.messages.single().body.contains("idea message: \"Charts are great\""))
        tap(text("common.done"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cardsSortedAndChecked() = runComposeUiTest {
        val vm = TestApp().viewModel()
        val groups = listOf(LessonItem("grp.bull", "bull", "up", null), LessonItem("grp.bear", "bear", "down", null))
        val cards = listOf(SortCard("card.call", "bull"), SortCard("card.put", "bear"))
        val placement = state<List<String?>>(emptyList())
        val checked = state(false)
        val screen = ScreenContent(listOf(0, 1), groups, Palette.Light, state<Int?>(null), placement, checked, MonetizationViewModel(vm), cards)
        setContent { screen.invoke(Composer.of(currentComposer), 0) }
        onNodeWithText("card.call").performClick()
        onNodeWithText("grp.bull \u2191", useUnmergedTree = true).performClick()
        onNodeWithText("card.put").performClick()
        onNodeWithText("grp.bull \u2191", useUnmergedTree = true).performClick()
        waitForIdle()
        assertEquals(listOf("bull", "bull"), placement.value)
        checked.value = true
        waitForIdle()
        fun state(name: String) = SemanticsMatcher.expectValue(SemanticsProperties.StateDescription, name)
        onNodeWithText("card.call").assert(state("Done"))
        onNodeWithText("card.put").assert(state("Missed"))
    }

    private fun <T> state(value: T): MutableState<T> = mutableStateOf(value)
}

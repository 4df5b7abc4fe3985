package unnamed

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ScreenContentTest {
    private val app = TestApp()
    private val vm = app.viewModel()
    private val res = StringResources(vm)
    private val actions = ActionHandler(app.prefs, CoroutineScope(Dispatchers.IO))

    private fun ComposeUiTest.show(screen: ScreenContent) = setContent {
        CompositionLocalProvider(LocalContext provides app.context) { screen.invoke(Composer.of(currentComposer), 0) }
    }

    private fun <T> state(value: T): MutableState<T> = mutableStateOf(value)

    private fun profile(name: MutableState<String>, avatar: MutableState<String>, closed: MutableState<Boolean>) =
        ScreenContent(Palette.Light, ComposableBlock { closed.value = true }, res, actions, res.strings, state(false), name, avatar)

    @Test
    fun profileNameTypedAndSaved() = runComposeUiTest {
        val name = state("")
        val closed = state(false)
        show(profile(name, state("bull"), closed))
        onNode(hasSetTextAction()).performTextInput("Ann")
        onNodeWithText(res.lookup("profile.save", emptyMap())).performClick()
        waitUntil(timeoutMillis = 5000) { closed.value }
        assertEquals("Ann", app.prefs.sharedPreferences.getString("aca.profile.name", null))
    }

    @Test
    fun avatarChosen() = runComposeUiTest {
        val avatar = state("bull")
        show(profile(state("Ann"), avatar, state(false)))
        onNodeWithContentDescription("coin").performClick()
        waitForIdle()
        assertEquals("coin", avatar.value)
    }

    @Test
    fun feedbackSentAndRefusedWhileBlank() {
        val received = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/rest/v1/rpc/aca_send_feedback") { ex ->
                received += ex.requestBody.readBytes().decodeToString()
                val body = """{"ok":true}""".toByteArray()
                ex.responseHeaders.add("Content-Type", "application/json")
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
        ApiProvider.init("http://127.0.0.1:" + server.address.port, "test-key")
        try {
            runComposeUiTest {
                val message = state("")
                val sent = state(false)
                show(ScreenContent(Palette.Light, ComposableBlock { }, res, state(false), sent, actions, state("bug"), message))
                val send = vm.localize("feedback.send", emptyMap())
                onNodeWithText(send).assertIsNotEnabled()
                onNodeWithText(vm.localize("feedback.idea", emptyMap())).performClick()
                onNode(hasSetTextAction()).performTextInput("Charts are great")
                onNodeWithText(send).assertIsEnabled().performClick()
                waitUntil(timeoutMillis = 5000) { sent.value }
                onNodeWithText(vm.localize("feedback.thanks", emptyMap())).assertExists()
            }
        } finally {
            server.stop(0)
        }
        assertEquals(1, received.size)
        assertTrue(received[0], "\"p_topic\":\"idea\"" in received[0] && "\"p_message\":\"Charts are great\"" in received[0])
    }

    @Test
    fun cardsSortedAndChecked() = runComposeUiTest {
        val groups = listOf(LessonItem("grp.bull", "bull", "up", null), LessonItem("grp.bear", "bear", "down", null))
        val cards = listOf(SortCard("card.call", "bull"), SortCard("card.put", "bear"))
        val placement = state<List<String?>>(emptyList())
        val checked = state(false)
        show(ScreenContent(listOf(0, 1), groups, Palette.Light, state<Int?>(null), placement, checked, MonetizationViewModel(vm), cards))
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
}

// Stands in for the phone: runs MainActivity under Robolectric, hosts its setContent on Compose desktop,
// writes target/screens/<screen>-<n>.png, prints the texts on screen and performs the actions it is given.
@file:JvmName("Device")

package device

import android.content.Intent
import androidx.activity.compose.ComposeHost
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toAwtImage
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.*
import androidx.compose.ui.unit.Density
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import kotlin.system.exitProcess
import kotlin.time.Duration.Companion.minutes
import org.junit.Test
import org.junit.internal.TextListener
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import kotlinx.coroutines.runBlocking
import server.BackendServer
import unnamed.ApiProvider
import unnamed.MainActivity

/** One screen on the device; tests get it from [runDevice]. */
@OptIn(ExperimentalTestApi::class)
class DeviceSession(val screen: String, val ui: SkikoComposeUiTest) {
    lateinit var activity: MainActivity

    fun start() {
        // "route?key=value&key=value": the route and the intent's extras (whole numbers as ints)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("screen", screen.substringBefore('?'))
        screen.substringAfter('?', "").split('&').filter { '=' in it }.forEach {
            val (key, value) = it.split('=', limit = 2)
            value.toIntOrNull()?.let { n -> intent.putExtra(key, n) } ?: intent.putExtra(key, value)
        }
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // on the white window background of the app's light theme
        ui.setContent { Box(Modifier.fillMaxSize().background(Color.White)) { ComposeHost.contentOf(activity)?.invoke() } }
        settle()
    }

    fun settle() = repeat(3) { ShadowLooper.idleMainLooper(); ui.waitForIdle() }

    fun texts(): List<String> = mutableListOf<String>().also { out ->
        ui.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { collect(it, out) }
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { out += it }
        node.config.getOrNull(SemanticsProperties.Text)?.let { t -> out += t.map { it.text } }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotEmpty()) out += it.text }
        node.children.forEach { collect(it, out) }
    }

    fun tap(text: String) {
        // the node that shows the text itself, so a tap on a group's title is not a tap on a card inside it
        val node = ui.onAllNodes(hasText(text) or hasContentDescription(text), useUnmergedTree = true).onFirst()
        runCatching { node.performScrollTo() }
        node.performClick()
        settle()
    }

    fun type(text: String) {
        val focused = ui.onAllNodes(hasSetTextAction() and isFocused())
        (if (focused.fetchSemanticsNodes().isEmpty()) ui.onAllNodes(hasSetTextAction()) else focused).onFirst().performTextInput(text)
        settle()
    }

    fun back() { activity.onBackPressed(); settle() }

    /** The e-mail account shortcut for a run: signs up (or in, when the account exists) through the app's client. */
    fun signIn(email: String, password: String) {
        val auth = ApiProvider.get().client.auth
        runBlocking {
            runCatching { auth.signUpWith(Email) { this.email = email; this.password = password } }
                .onFailure { auth.signInWith(Email) { this.email = email; this.password = password } }
            activity.viewModel.syncLivesMirror()
        }
        settle()
    }

    fun pause(ms: Long) {
        Thread.sleep(ms) // real time too, for work on other threads (network, IO)
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
        ui.mainClock.advanceTimeBy(ms)
        settle()
    }

    fun shot(name: String) {
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        ImageIO.write(ui.captureToImage().toAwtImage(), "png", file)
    }

    /** Writes <screen>-<n>.png and prints the texts, one a line. */
    fun report(n: Int) {
        shot("$screen-$n")
        texts().forEach { println("text: $it") }
    }
}

/** Starts [screen] on a phone-sized scene and runs [block] on it; call it inside a Robolectric test. */
@OptIn(ExperimentalTestApi::class)
fun runDevice(screen: String, block: DeviceSession.() -> Unit) =
    runSkikoComposeUiTest(Size(720f, 1560f), Density(2f), testTimeout = 10.minutes) { DeviceSession(screen, this).apply { start(); block() } }

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DeviceRun {
    @Test
    fun run() {
        val screen = System.getProperty("screen", "")
        val actions = System.getProperty("actions", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        runDevice(screen) {
            report(0)
            actions.forEachIndexed { i, action ->
                println("action: $action")
                val arg = action.substringAfter(':')
                when (action.substringBefore(':')) {
                    "tap" -> tap(arg)
                    "type" -> type(arg)
                    "back" -> back()
                    "wait" -> pause(arg.toLong())
                    "signin" -> signIn(arg.substringBefore(':'), arg.substringAfter(':'))
                    else -> error("unknown action: $action")
                }
                report(i + 1)
            }
        }
    }
}

fun main() {
    // the backend stand-in first; the app's backend setting points at it
    val backend = BackendServer(Integer.getInteger("backend.port", 0)).apply { start() }
    System.setProperty("backend.url", backend.url)
    val result = JUnitCore().apply { addListener(TextListener(System.out)) }.run(DeviceRun::class.java)
    backend.stop()
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

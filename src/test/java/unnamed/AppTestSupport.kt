package unnamed

import android.content.Context
import device.DeviceSession
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserSession
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.BackendServer

/** The app's objects as MainActivity builds them, over Robolectric's SharedPreferences and the app's assets. */
class TestApp(url: String = unreachableUrl()) {
    val context: Context = RuntimeEnvironment.getApplication()
    val prefs = Prefs(context.getSharedPreferences("aca", Context.MODE_PRIVATE))
    val api = ApiProvider.init(url, "test-key")
    val progressStore = ProgressStore(prefs)
    val lessonStore = LessonStore(prefs) { api.client.auth.currentUserOrNull()?.id }

    /** Signs in without a server, as a session kept from an earlier run would. */
    fun signIn() = runBlocking {
        val session = """{"access_token":"a","refresh_token":"r","expires_in":3600,"token_type":"bearer","user":{"id":"user-1","aud":"","email":"ann@mail.example"}}"""
        api.client.auth.importSession(Json.decodeFromString(UserSession.serializer(), session), autoRefresh = false)
    }

    fun viewModel(): ProgressViewModel = ProgressViewModel(ManifestFetcher(context), progressStore, lessonStore).also { settle() }

    companion object {
        /** A local port that nothing listens on: every call fails as it does offline. */
        fun unreachableUrl(): String = "http://localhost:" + ServerSocket(0).use { it.localPort }

        fun settle() = ShadowLooper.idleMainLooper()
    }
}

/** Waits, up to five seconds, for work on other threads (the network) to show. */
fun DeviceSession.until(check: () -> Boolean) {
    repeat(50) { if (check()) return; pause(100) }
    assertTrue(check())
}

/** Starts the backend stand-in for each test and points the app's backend setting at it, as the start does. */
abstract class BackendTest {
    val server = BackendServer().apply { start() }

    init {
        System.setProperty("backend.url", server.url)
    }

    @After
    fun stopServer() = server.stop()
}

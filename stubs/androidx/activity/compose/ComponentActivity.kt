// Stands in for androidx.activity.compose's ComponentActivity.setContent (Android's Compose host is not served):
// it records the content for the activity; the device (stubs/device) hosts it on Compose desktop. BackHandlers is the
// back-press dispatch that BackHandler registers in.
package androidx.activity.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.c
import androidx.compose.ui.platform.f

object ComposeHost {
    private val contents = mutableStateMapOf<Activity, @Composable () -> Unit>()
    fun set(activity: Activity, content: @Composable () -> Unit) { contents[activity] = content }
    fun contentOf(activity: Activity): (@Composable () -> Unit)? = contents[activity]
}

fun Activity.setContent(content: @Composable () -> Unit) = ComposeHost.set(this) {
    CompositionLocalProvider(LocalContext provides this, c provides resources, f provides window.decorView) { content() }
}

/** The back-press callbacks registered by enabled back handlers; the newest handles a back press. */
object BackHandlers {
    private val handlers = ArrayList<Function0<Any?>>()
    fun push(handler: Function0<Any?>) { handlers += handler }
    fun remove(handler: Function0<Any?>) { handlers -= handler }

    /** Calls the newest handler; false when there is none. */
    fun handle(): Boolean = handlers.lastOrNull()?.let { it(); true } ?: false
}

// Stands in for androidx.activity.compose's ComponentActivity.setContent (Android's Compose host is not served):
// it records the content for the activity; the device (stubs/device) hosts it on Compose desktop.
package androidx.activity.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.platform.LocalContext

object ComposeHost {
    private val contents = mutableStateMapOf<Activity, @Composable () -> Unit>()
    fun set(activity: Activity, content: @Composable () -> Unit) { contents[activity] = content }
    fun contentOf(activity: Activity): (@Composable () -> Unit)? = contents[activity]
}

fun Activity.setContent(content: @Composable () -> Unit) =
    ComposeHost.set(this) { CompositionLocalProvider(LocalContext provides this) { content() } }

// TEMP until helper delivers
package androidx.activity.compose
import androidx.compose.runtime.Composable
fun android.app.Activity.setContent(content: @Composable () -> Unit) { }

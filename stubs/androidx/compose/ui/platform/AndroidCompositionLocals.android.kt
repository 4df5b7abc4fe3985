@file:JvmName("AndroidCompositionLocals_androidKt")
package androidx.compose.ui.platform
import androidx.compose.runtime.staticCompositionLocalOf
val LocalContext = staticCompositionLocalOf<android.content.Context> { error("no context") }

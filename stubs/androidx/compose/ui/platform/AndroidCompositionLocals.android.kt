// Stands in for Android Compose's LocalContext (androidx.compose.ui.platform), which Compose desktop lacks.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<android.content.Context> { error("no context") }

// Stands in for Android Compose's LocalContext, LocalResources (c) and LocalView (f) (androidx.compose.ui.platform),
// which Compose desktop lacks.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<android.content.Context> { error("no context") }

/** LocalResources, under the field name AppUtils reads. */
@JvmField val c = staticCompositionLocalOf<android.content.res.Resources> { error("no resources") }

/** LocalView, under the field name AppUtils reads. */
@JvmField val f = staticCompositionLocalOf<android.view.View> { error("no view") }

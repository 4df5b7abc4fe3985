// Stand-in: the layout weight modifier (Row/Column scope weight) under its obfuscated name.
package unnamed

import androidx.compose.ui.Modifier

class n73(weight: Float, fill: Boolean) : nw3, Modifier by weightOf(weight, fill)

// Stand-in: the layout weight modifier (Row/Column scope weight) under its obfuscated name.
package unnamed

import androidx.compose.ui.Modifier

class n73(weight: Float, fill: Boolean) : nw3, Modifier by weighted(weight, fill)

private fun weighted(weight: Float, fill: Boolean): Modifier = with(rowScope) { Modifier.weight(weight, fill) }

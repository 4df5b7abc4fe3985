// Stand-in: androidx.compose.ui.Modifier under its obfuscated name (the Java files' modifier type); each value is a real Modifier.
package unnamed

import androidx.compose.ui.Modifier

interface nw3 : Modifier {
    /** then(other). */
    fun d(other: Modifier): nw3 = ModifierRef(then(other))
}

/** A real Modifier typed as nw3. */
class ModifierRef(val modifier: Modifier) : nw3, Modifier by modifier {
    override fun d(other: Modifier): nw3 = ModifierRef(modifier.then(other))
    override fun equals(other: Any?) = other is ModifierRef && other.modifier == modifier
    override fun hashCode() = modifier.hashCode()
}

internal fun Modifier.ref(): nw3 = this as? nw3 ?: ModifierRef(this)

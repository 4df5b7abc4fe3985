package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.unit.dp

/** The item list's look: the gap between items. */
class ContentStyle(@JvmField val spacing: Float)

/** The item list's builder: the content adds its texts to items, then render draws them in a column. */
class ItemListScope {
    @JvmField val items = ArrayList<String>()

    fun item(text: String) { items += text }

    fun render(style: ContentStyle, c: RealComposer, changed: Int) = withReal(c) {
        Column(verticalArrangement = Arrangement.spacedBy(style.spacing.dp)) { items.forEach { Text(it) } }
    }
}

/** A section of a screen: its title. */
class SectionModel(@JvmField val title: String)

/** The parts of a screen's state that its sections show: a section's lines and a text's key and variables. */
class AppState(@JvmField val sectionData: List<String>, @JvmField val sectionOptions: Any?, @JvmField val textData: String, @JvmField val textOptions: Map<String, String>)

object ScreenSections {
    /** The section's title, then its lines. */
    @JvmStatic fun renderSection(model: SectionModel, data: Any?, options: Any?, c: RealComposer, changed: Int) = withReal(c) {
        Column { Text(model.title); (data as List<*>).forEach { Text(it.toString()) } }
    }

    /** The text of the key with its variables. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun renderText(localizer: Localizer, data: Any?, options: Any?, c: RealComposer, changed: Int) = withReal(c) {
        Text(localizer.getString(data as String, options as Map<String, String>))
    }
}

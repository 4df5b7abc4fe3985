/*
 * Extends Palette with positive, warning and info colours and exposes the roles that the article
 * and placement screens read as packed longs. onSurface, onSurfaceVariant and surfaceVariant copy
 * Palette's text, textSecondary and border, so they follow primaryColor, secondaryColor and
 * surfaceColor.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** The palette with the colour roles the article and placement screens read, as packed colours. */
class AppColors(
    primaryColor: Color, secondaryColor: Color, buttonColor: Color, surfaceColor: Color, accentColor: Color,
    backgroundColor: Color, mutedColor: Color, errorColor: Color, onAccentColor: Color,
    positiveColor: Color, warningColor: Color, infoColor: Color,
) : Palette(primaryColor, secondaryColor, buttonColor, surfaceColor, accentColor, backgroundColor, mutedColor, errorColor, onAccentColor) {
    @JvmField val onSurface: Long = text
    @JvmField val onSurfaceVariant: Long = textSecondary
    @JvmField val surfaceVariant: Long = border
    @JvmField val positive: Long = positiveColor.value.toLong()
    @JvmField val warning: Long = warningColor.value.toLong()
    @JvmField val info: Long = infoColor.value.toLong()
    @JvmField val error: Long = errorColor.value.toLong()
}

/*
 * The discount font is a fixed platform family, not one loaded from resources.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily

/** The app's font families: [discount] draws discount percentages. */
object AppFonts {
    val discount: FontFamily = FontFamily.SansSerif
}

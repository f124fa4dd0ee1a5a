/*
 * Keeps four fixed text styles in one TextStyles instance, created once when the file loads, and
 * textStyles() returns that same instance on every call, so callers share these style objects.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The ui-kit text styles read as `textStyles().title`. */
class TextStyles {
    val title = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold)
    val body = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
    val caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
    val small = TextStyle(fontSize = 11.sp, lineHeight = 14.sp)
}

private val textStylesSet = TextStyles()

/** The ui-kit text styles. */
fun textStyles(): TextStyles = textStylesSet

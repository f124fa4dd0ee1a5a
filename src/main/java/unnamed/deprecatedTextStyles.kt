/*
 * Keeps four older text styles in a class; the accessor always returns one shared instance, so
 * every caller gets the same style objects.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The older design-system text styles. */
class DeprecatedTextStyles {
    val display24SemiBold = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = FontWeight.SemiBold)
    val title28Bold = TextStyle(fontSize = 28.sp, lineHeight = 34.sp, fontWeight = FontWeight.Bold)
    val title18SemiBold = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold)
    val subtitle18 = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Normal)
}

/**
 * Created once, when this file's top-level state is first initialised.
 */
private val styles = DeprecatedTextStyles()

/** The older design-system text styles, as `deprecatedTextStyles().title28Bold`. */
fun deprecatedTextStyles(): DeprecatedTextStyles = styles

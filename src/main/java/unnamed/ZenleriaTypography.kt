/*
 * The first three styles are 16 sp and differ only in weight; bodyLarge adds a 22 sp line height.
 * None of them sets a font family or colour.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles by weight. */
object ZenleriaTypography {
    val regular: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val medium: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
    val semibold: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    val bodyLarge: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Normal)
}

/*
 * Holds the headline and sub-headline as explicit sizes and weights.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The design system's named text styles: headline, sub-headline and body. */
object ZenleriaTextStyle {
    val H: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold)
    val SH: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)
    /**
     * Body reuses AppTypography.body, read once when the object is first used.
     */
    val Body: TextStyle = AppTypography.body
}

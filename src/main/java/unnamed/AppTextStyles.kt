/*
 * The ui-kit text styles set sizes, line heights and weights but no colour, so colour comes from
 * the caller or the surrounding content. supportStyle holds the same values as caption but is a
 * separate object, while title and default are the same objects as h3 and body.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The ui-kit text styles (headings h1-h3, support text under fields). */
object AppTextStyles {
    val h1 = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = FontWeight.Bold)
    val h2 = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Bold)
    val h3 = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold)
    val body = TextStyle(fontSize = 15.sp, lineHeight = 20.sp)
    val caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
    val supportStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
    val title = h3
    val default = body
}

package unnamed

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.sp

/** The ui-kit span styles for parts of an annotated text. */
object AppSpanStyles {
    val caption = SpanStyle(fontSize = 12.sp)
    val body = SpanStyle(fontSize = 15.sp)
    val default = body
}

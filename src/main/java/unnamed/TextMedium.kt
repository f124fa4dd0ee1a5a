package unnamed

import androidx.compose.ui.graphics.Color

/** App palette: secondary text colour. */
val TextMedium: Color = Color(0xFF4F4F4F)

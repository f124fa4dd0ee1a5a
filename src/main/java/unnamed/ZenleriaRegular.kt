package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The app font's regular style (size set by the caller). */
val ZenleriaRegular: TextStyle = TextStyle(fontWeight = FontWeight.Normal)

package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The app font's semibold style (size set by the caller). */
val ZenleriaSemibold: TextStyle = TextStyle(fontWeight = FontWeight.SemiBold)

package unnamed

import androidx.compose.ui.text.font.FontFamily

/** The app's accent font (the serif face of the "for friends" captions). */
fun accentFontFamily(): FontFamily = FontFamily.Serif

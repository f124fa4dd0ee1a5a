package unnamed

/** Library type `androidx.compose.ui.text.font.FontStyle` (built from its value: 0 normal, 1 italic). */
typealias FontStyleValue = androidx.compose.ui.text.font.FontStyle

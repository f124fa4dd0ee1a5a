package unnamed

/** Library type `androidx.compose.ui.text.AnnotatedString`. */
typealias StyledText = androidx.compose.ui.text.AnnotatedString

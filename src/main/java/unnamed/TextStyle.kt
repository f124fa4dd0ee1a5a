package unnamed

/** Library type `androidx.compose.ui.text.TextStyle`. */
typealias TextStyle = androidx.compose.ui.text.TextStyle

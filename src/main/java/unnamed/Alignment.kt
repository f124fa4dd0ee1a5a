package unnamed

/** Library type `androidx.compose.ui.Alignment`. */
typealias Alignment = androidx.compose.ui.Alignment

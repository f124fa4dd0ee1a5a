package unnamed

/** Library type `androidx.compose.ui.Modifier`. */
typealias Modifier = androidx.compose.ui.Modifier

package unnamed

/** Library type `androidx.compose.ui.Modifier`. */
typealias UiModifier = androidx.compose.ui.Modifier

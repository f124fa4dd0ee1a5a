package unnamed

/** Obfuscated name of library type `androidx.compose.ui.Modifier`. */
typealias Ac1 = androidx.compose.ui.Modifier

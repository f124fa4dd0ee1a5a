package unnamed

/** Obfuscated name of library type `androidx.compose.ui.geometry.Offset`. */
typealias Oo1 = androidx.compose.ui.geometry.Offset

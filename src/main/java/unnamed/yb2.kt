package unnamed

/** Obfuscated name of library type `androidx.compose.runtime.State` (used untyped)`. */
typealias yb2 = androidx.compose.runtime.State<*>

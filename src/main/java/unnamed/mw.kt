package unnamed

/** Obfuscated name of library type `androidx.compose.foundation.layout.BoxScope`. */
typealias mw = androidx.compose.foundation.layout.BoxScope

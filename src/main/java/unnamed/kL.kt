package unnamed

/** Obfuscated name of library type `androidx.compose.runtime.Composer`. */
typealias kL = androidx.compose.runtime.Composer

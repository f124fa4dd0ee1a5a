package unnamed

/** Library type `androidx.compose.runtime.Composer` (obfuscated name). */
typealias NL = androidx.compose.runtime.Composer

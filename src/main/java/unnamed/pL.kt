package unnamed

/** Obfuscated name of library type `androidx.compose.runtime.Composer` (the runtime's `ComposerImpl` is internal)`. */
typealias pL = androidx.compose.runtime.Composer

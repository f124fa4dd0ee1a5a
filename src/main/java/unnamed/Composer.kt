package unnamed

/** Library type `androidx.compose.runtime.Composer`. */
typealias Composer = androidx.compose.runtime.Composer

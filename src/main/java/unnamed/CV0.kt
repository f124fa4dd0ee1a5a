package unnamed

/** Obfuscated name of library type `androidx.compose.foundation.lazy.LazyItemScope`. */
typealias CV0 = androidx.compose.foundation.lazy.LazyItemScope

package unnamed

/** Obfuscated name of library type `androidx.compose.foundation.lazy.LazyItemScope`. */
typealias qV0 = androidx.compose.foundation.lazy.LazyItemScope

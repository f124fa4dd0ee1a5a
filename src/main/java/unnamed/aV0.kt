package unnamed

/** Obfuscated name of library type `androidx.compose.foundation.lazy.grid.LazyGridItemScope`. */
typealias aV0 = androidx.compose.foundation.lazy.grid.LazyGridItemScope

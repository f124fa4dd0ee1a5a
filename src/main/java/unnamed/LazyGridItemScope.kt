package unnamed

/** Library type `androidx.compose.foundation.lazy.grid.LazyGridItemScope`. */
typealias LazyGridItemScope = androidx.compose.foundation.lazy.grid.LazyGridItemScope

package unnamed

/** Library type `androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope`. */
typealias LazyGridSpanScope = androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

package unnamed

/** Library type `androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope`. */
typealias LazyGridItemSpanScope = androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

package unnamed

/** Library type `androidx.compose.foundation.lazy.grid.LazyGridState`. */
typealias LazyGridState = androidx.compose.foundation.lazy.grid.LazyGridState

package unnamed

/** Library type `androidx.compose.foundation.lazy.grid.GridItemSpan`. */
typealias GridItemSpan = androidx.compose.foundation.lazy.grid.GridItemSpan

package unnamed

/** Library type `androidx.compose.foundation.lazy.LazyItemScope`. */
typealias ListItemScope = androidx.compose.foundation.lazy.LazyItemScope

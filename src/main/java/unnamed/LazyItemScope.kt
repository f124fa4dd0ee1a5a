package unnamed

/** Library type `androidx.compose.foundation.lazy.LazyItemScope`. */
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope

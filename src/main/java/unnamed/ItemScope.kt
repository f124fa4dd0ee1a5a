package unnamed

/** Library type `androidx.compose.foundation.lazy.LazyItemScope`. */
typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope

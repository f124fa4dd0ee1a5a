package unnamed

/** Library type `androidx.paging.compose.LazyPagingItems`, used untyped. */
typealias ProductsPagedState = androidx.paging.compose.LazyPagingItems<*>

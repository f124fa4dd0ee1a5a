package unnamed

/** Library type `androidx.paging.LoadState`. */
typealias LoadMoreState = androidx.paging.LoadState

package unnamed

/** Library type `androidx.paging.LoadState.Error`. */
typealias LoadMoreStateError = androidx.paging.LoadState.Error

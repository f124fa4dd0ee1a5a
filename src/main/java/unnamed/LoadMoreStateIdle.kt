package unnamed

/** Library type `androidx.paging.LoadState.NotLoading`. */
typealias LoadMoreStateIdle = androidx.paging.LoadState.NotLoading

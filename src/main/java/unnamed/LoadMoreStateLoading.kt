package unnamed

/** Library type `androidx.paging.LoadState.Loading`. */
typealias LoadMoreStateLoading = androidx.paging.LoadState.Loading

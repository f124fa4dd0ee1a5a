package unnamed

import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Shares a paged flow in [scope] (paging's `cachedIn`), so collectors reuse the loaded pages. */
fun <T : Any> Flow<PagingData<T>>.share(scope: CoroutineScope): Flow<PagingData<T>> = cachedIn(scope)

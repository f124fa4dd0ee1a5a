/*
 * Defines the initial load statuses and a composable that remembers a LazyItemList for each
 * ItemSource, collecting its data and its status in two separate effects.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

val initialLoadStatuses: LoadStatusSet = IdleStatus(false).let { incomplete ->
    LoadStatusSet(LoadingStatus, incomplete, incomplete)
}

@Composable
fun ItemSource.collectAsLazyItems(): LazyItemList {
    val context = EmptyCoroutineContext
    // A new receiver yields a new list, which restarts both effects.
    val items = remember(this) { LazyItemList(this) }
    LaunchedEffect(items) {
        withContext(context) { items.collectData() }
    }
    LaunchedEffect(items) {
        withContext(context) { items.collectStatus() }
    }
    return items
}

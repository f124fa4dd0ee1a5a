/*
 * Reports a not-found search to analytics when a non-empty query's product refresh has finished
 * with no items.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import androidx.compose.runtime.State
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.search.presentation.QueryValue

/** Логирует событие «ничего не найдено», когда поиск завершился пустым результатом. */
internal class CatalogFragmentFragmentContentClosure1x14(
    private val productsState: LazyPagingItems<*>,
    private val query: State<QueryValue>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // All three must hold. Empty query text is skipped, and a refresh that is Loading or Error
        // does not count. Example: query "milk", refresh NotLoading, itemCount 0 → logged.
        if (query.value.text.isNotEmpty()
            && productsState.loadState.refresh is LoadState.NotLoading
            && productsState.itemCount == 0
        ) {
            // The query is read again here, so the logged text is the value at this moment.
            ECommerceKit.log(ECommerceEvent.SearchNotFound(query.value.text))
        }
    }
}

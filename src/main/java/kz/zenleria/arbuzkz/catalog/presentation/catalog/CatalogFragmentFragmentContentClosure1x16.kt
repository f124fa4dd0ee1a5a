/*
 * Reloads the paged product list from the start whenever this effect runs, by calling refresh on
 * the LazyPagingItems.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope

/** Обновляет список товаров. */
internal class CatalogFragmentFragmentContentClosure1x16(
    private val productsState: LazyPagingItems<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        productsState.refresh()
    }
}

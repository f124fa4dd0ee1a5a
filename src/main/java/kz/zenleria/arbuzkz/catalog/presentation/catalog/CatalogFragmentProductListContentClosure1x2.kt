/*
 * Retries failed loads of the paged product list. The receiver is cast to LazyPagingItems on each
 * call.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import androidx.paging.compose.LazyPagingItems

/** Перезапрашивает список товаров. */
internal class CatalogFragmentProductListContentClosure1x2(
    private val receiver: Any?,
) : () -> Unit {
    override fun invoke() {
        (receiver as LazyPagingItems<*>).retry()
    }
}

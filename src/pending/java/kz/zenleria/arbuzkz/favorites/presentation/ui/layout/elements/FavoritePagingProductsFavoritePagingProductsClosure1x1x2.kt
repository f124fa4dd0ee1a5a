/*
 * Requests the next page only when the given index is the last product and paging is neither
 * finished nor already loading.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements

import kz.zenleria.arbuzkz.favorites.presentation.entity.Favorites
import kz.zenleria.arbuzkz.favorites.presentation.entity.FavoritesAction
import kotlinx.coroutines.CoroutineScope

private class FavoritePagingProductsFavoritePagingProductsClosure1x1x2(
    private val index: Int,
    private val favorites: Favorites,
    private val onAction: (FavoritesAction) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The checks run in order and the first hit returns. For 5 products, index 4 passes this
        // check, but endReached or isLoading being true still stops the request.
        if (index < favorites.products.size - 1) return
        if (favorites.endReached) return
        if (favorites.isLoading) return

        onAction(FavoritesAction.LoadNextItems)
    }
}

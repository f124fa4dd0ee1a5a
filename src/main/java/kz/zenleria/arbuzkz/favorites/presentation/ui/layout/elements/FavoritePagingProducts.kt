/*
 * Shows the favourites as a grid of large product cards and turns each card event into a
 * FavoritesAction sent through onAction, tagging every action that carries a source with
 * ProductSource.Favourites. The grid drives its own paging: the last item's effect asks for the
 * next page, a loading state appends placeholder cards, and an error state appends a retry panel.
 * Separately, the current product count is reported back whenever it changes.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zenleria.arbuzkz.favorites.presentation.entity.Favorites
import kz.zenleria.arbuzkz.favorites.presentation.entity.FavoritesAction
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.view.LargeProductCard
import kz.zenleria.arbuzkz.product.view.LoadingLargeProductCard
import unnamed.DefaultLargeCardVerticalGrid
import unnamed.ErrorScreen
import unnamed.StringKey
import unnamed.localizedString

@Composable
internal fun FavoritePagingProducts(
    favorites: Favorites,
    onProductClick: (Product) -> Unit,
    onPlusClickedMoreThan2Times: (Product) -> Unit,
    onAction: (FavoritesAction) -> Unit,
    modifier: Modifier = Modifier
) {
    DefaultLargeCardVerticalGrid(modifier) {
        val products = favorites.products
        // every product shares the same (null) content type
        itemsIndexed(products, contentType = { _, _ -> null }) { index, product ->
            Box(modifier = Modifier.fillMaxWidth(1f), contentAlignment = Alignment.Center) {
                LargeProductCard(
                    { product },
                    onProductClick,
                    { onAction(FavoritesAction.ManualInputEvent(it.id, ProductSource.Favourites)) },
                    // The checked flag is ignored; the action always says it comes from the
                    // favourites screen.
                    onToggleFavorites = { p, _, type ->
                        onAction(FavoritesAction.ToggleFavorites(p.id, ProductSource.Favourites, type, true))
                    },
                    onValueChanged = { p, amount ->
                        onAction(FavoritesAction.UpdateProduct(p, amount, ProductSource.Favourites))
                    },
                    onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times,
                )
            }
            // Asks for the next page only from the last item; a reached end or a load already in
            // progress also returns early.
            LaunchedEffect(product.id, index) {
                // With 10 products, index 9 gives 9 < 9, which is false, so the checks continue,
                // while index 8 returns here. An empty list has no items, so this effect never
                // runs.
                if (index < favorites.products.size - 1) return@LaunchedEffect
                if (favorites.endReached) return@LaunchedEffect
                if (favorites.isLoading) return@LaunchedEffect
                onAction(FavoritesAction.LoadNextItems)
            }
        }

        // Loading is tested first, so during a load two placeholder cards are shown and any error
        // panel stays hidden until loading ends.
        if (favorites.isLoading) {
            items(2) {
                LoadingLargeProductCard()
            }
        } else if (favorites.errorCause != null) {
            // The retry panel spans two grid cells and retries by sending LoadNextItems, the same
            // action the last-item effect sends.
            item(span = { GridItemSpan(2) }) {
                ErrorScreen(
                    error = localizedString(StringKey.UnknownError),
                    onClick = { onAction(FavoritesAction.LoadNextItems) },
                )
            }
        }
    }

    // Keyed on the size, so it fires on first composition and again whenever the count changes,
    // but not when products change and the count stays the same.
    LaunchedEffect(key1 = favorites.products.size) {
        onAction(FavoritesAction.ItemCountUpdated(favorites.products.size))
    }
}

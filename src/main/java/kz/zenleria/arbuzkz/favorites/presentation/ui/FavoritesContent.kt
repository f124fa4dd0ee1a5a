/*
 * Chooses what the favourites tab draws from a TabState. The three content states unwrap to a
 * Favorites payload and show the empty view or the paged grid. The two failure states show an
 * error screen whose retry sends OnRetryLoad, and any other state shows the skeleton.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui

import androidx.compose.runtime.Composable
import kz.zenleria.arbuzkz.favorites.presentation.entity.Favorites
import kz.zenleria.arbuzkz.favorites.presentation.entity.FavoritesAction
import kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements.FavoritePagingProducts
import kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements.ProductsEmptyView
import kz.zenleria.arbuzkz.product.entity.Product
import unnamed.ErrorScreen
import unnamed.LocalStringProvider
import unnamed.StringKey
import unnamed.TabState
import unnamed.getErrorMessage

/**
 * The favourites page of the favourites tab: the skeleton grid while the first page loads, the
 * paged grid of favourite products, the empty view (go to catalog) when there are none, or the
 * error with a retry.
 */
@Composable
fun FavoritesContent(
    favorites: TabState,
    onProductClick: (Product) -> Unit,
    onPlusClickedMoreThan2Times: (Product) -> Unit,
    onAction: (FavoritesAction) -> Unit,
    onActionEmptyClick: () -> Unit,
) {
    when (favorites) {
        is TabState.Content, is TabState.Loaded, is TabState.Success -> {
            // Content and Loaded carry the payload in data and Success in value; a payload that is
            // not a Favorites throws at the cast.
            val data = when (favorites) {
                is TabState.Content -> favorites.data
                is TabState.Loaded -> favorites.data
                else -> (favorites as TabState.Success).value
            } as Favorites
            // The empty view needs all three conditions; with no products but a page still
            // loading, or with a page error, the grid is kept. For example, empty products with
            // isLoading true still shows the grid.
            if (data.products.isEmpty() && !data.isLoading && data.errorCause == null) {
                ProductsEmptyView(onActionEmptyClick)
            } else {
                FavoritePagingProducts(data, onProductClick, onPlusClickedMoreThan2Times, onAction)
            }
        }

        is TabState.Failure, is TabState.Error -> {
            // Only Failure or Error reach this branch, so when the first cast yields null the
            // second one holds.
            val cause = (favorites as? TabState.Failure)?.cause ?: (favorites as TabState.Error).cause
            ErrorScreen(
                error = getErrorMessage(cause, LocalStringProvider.current, StringKey.EmptyDataTitle),
                onClick = { onAction(FavoritesAction.OnRetryLoad) },
            )
        }

        else -> ProductsLoadingScreen()
    }
}

package kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements

import kz.zenleria.arbuzkz.favorites.presentation.entity.Favorites
import kz.zenleria.arbuzkz.favorites.presentation.entity.FavoritesAction
import kz.zenleria.arbuzkz.product.entity.Product
import androidx.compose.runtime.Composable
import unnamed.DefaultLargeCardVerticalGrid
import unnamed.GridItemSpan
import androidx.compose.runtime.EffectsKt.LaunchedEffect
import unnamed.Modifier

/**
 * Reruns the effect only when the product count changes, reporting the new size. A change in
 * contents at the same size reports nothing.
 */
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
        items(
            count = products.size,
            // every product shares the same (null) content type
            contentType = { index ->
                products[index]
                null
            },
            itemContent = FavoritePagingProductsFavoritePagingProductsLambdaInlinedItemsIndexedDefaultClosure6x4(
                products,
                onProductClick,
                onAction,
                onPlusClickedMoreThan2Times,
                favorites
            ),
        )

        // Loading is checked first, so the retry item is hidden while isLoading is true even if
        // errorCause is set.
        if (favorites.isLoading) {
            items(2) {
                ProductShimmer(count = 4, columns = 1)
            }
        } else if (favorites.errorCause != null) {
            // The retry item takes two columns.
            item(span = {
                GridItemSpan(2)
            }) {
                FavoritePagingError({ onAction(FavoritesAction.LoadNextItems) })
            }
        }
    }

    LaunchedEffect(key1 = favorites.products.size) {
        onAction(FavoritesAction.ItemCountUpdated(favorites.products.size))
    }
}

/*
 * Draws one favorites grid item as a large product card and starts an effect for it. The grid
 * calls invoke with an index into items. The card gets the shared click and plus callbacks, plus
 * wrappers built around onAction.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kz.zenleria.arbuzkz.favorites.presentation.entity.Favorites
import kz.zenleria.arbuzkz.favorites.presentation.entity.FavoritesAction
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.view.LargeProductCard

// Content of one indexed item of the favorites product grid
class FavoritePagingProductsFavoritePagingProductsLambdaInlinedItemsIndexedDefaultClosure6x4(
    private val items: List<Product>,
    private val onProductClick: (Product) -> Unit,
    private val onAction: (FavoritesAction) -> Unit,
    private val onPlusClickedMoreThan2Times: (Product) -> Unit,
    private val favorites: Favorites
) : @Composable LazyGridItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // index must lie within items, or the list lookup throws.
        val product = items[index]
        Box(modifier = Modifier.fillMaxWidth(1f), contentAlignment = Alignment.Center) {
            // isFavorite is passed as true for every card this class draws.
            LargeProductCard(
                FavoritePagingProductsFavoritePagingProductsClosure1x1x1x1(product),
                onProductClick,
                remember(onAction) { FavoritePagingProductsFavoritePagingProductsClosure1x1x1x2x1(onAction) },
                onToggleFavorites = remember(onAction) {
                    FavoritePagingProductsFavoritePagingProductsClosure1x1x1x3x1(onAction)
                },
                onValueChanged = remember(onAction) {
                    FavoritePagingProductsFavoritePagingProductsClosure1x1x1x4x1(onAction)
                },
                isFavorite = true,
                onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times
            )
        }
        // The effect starts when the item enters composition, is cancelled when it leaves, and
        // restarts when product.id changes; a restart uses the index and favorites of that
        // composition.
        LaunchedEffect(product.id, FavoritePagingProductsFavoritePagingProductsClosure1x1x2(index, favorites, onAction))
    }
}

/*
 * Renders a list of products as a vertical grid of large product cards. ProductListView passes its
 * callbacks to DefaultLargeCardVerticalGrid, whose content block calls buildProductGrid on the
 * grid scope. That adds one grid item per product and wires each card to the same callbacks. The
 * callbacks receive the product, so a caller can tell the cards apart.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.view.FavoritesInputType
import kz.zenleria.arbuzkz.product.view.LargeProductCard

import unnamed.DefaultLargeCardVerticalGrid
import kotlinx.collections.immutable.ImmutableList as ProductReviewList
@Composable
fun ProductListView(
    products: ProductReviewList<Product>,
    onProductClick: (Product) -> Unit,
    onToggleFavorites: (Product, Boolean, FavoritesInputType) -> Unit,
    onValueChanged: Function2<Product, Double, Unit>,
    onManualInputClick: (Product) -> Unit,
    onPlusClickedMoreThan2Times: (Product) -> Unit
) {
    DefaultLargeCardVerticalGrid {
        // The arguments are positional and follow buildProductGrid's order, where
        // onManualInputClick comes second, not ProductListView's order; two swapped callbacks of
        // the same type would still compile.
        buildProductGrid(
            products,
            onProductClick,
            onManualInputClick,
            onToggleFavorites,
            onValueChanged,
            onPlusClickedMoreThan2Times
        )
    }
}

private fun LazyGridScope.buildProductGrid(
    products: ProductReviewList<Product>,
    onProductClick: (Product) -> Unit,
    onManualInputClick: (Product) -> Unit,
    onToggleFavorites: (Product, Boolean, FavoritesInputType) -> Unit,
    onValueChanged: Function2<Product, Double, Unit>,
    onPlusClickedMoreThan2Times: (Product) -> Unit
) {
    // No key is given, so items are tracked by position; an empty list adds no items.
    items(products) { product ->
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LargeProductCard(
                product = { product },
                onProductClick = onProductClick,
                onManualInputClick = onManualInputClick,
                onToggleFavorites = onToggleFavorites,
                onValueChanged = onValueChanged,
                onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times
            )
        }
    }
}

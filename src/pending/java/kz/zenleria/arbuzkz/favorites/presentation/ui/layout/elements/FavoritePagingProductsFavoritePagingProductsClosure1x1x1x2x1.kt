/*
 * Forwards a product to onAction as a ManualInputEvent that carries the favourites source.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements

import kz.zenleria.arbuzkz.favorites.presentation.entity.FavoritesAction
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource

private class FavoritePagingProductsFavoritePagingProductsClosure1x1x1x2x1(
    private val onAction: (FavoritesAction) -> Unit,
) : (Product) -> Unit {
    override fun invoke(product: Product) {
        // The product itself is dropped, and only its id reaches the action.
        onAction(FavoritesAction.ManualInputEvent(product.id, ProductSource.Favourites))
    }
}

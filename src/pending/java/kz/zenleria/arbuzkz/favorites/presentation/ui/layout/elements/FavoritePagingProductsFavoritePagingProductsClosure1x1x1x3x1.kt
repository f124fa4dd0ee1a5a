/*
 * Turns a favourite toggle into a ToggleFavorites action built from the product's id, the
 * favourites source and the given input type.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements

import kz.zenleria.arbuzkz.favorites.presentation.entity.FavoritesAction
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.view.FavoritesInputType

private class FavoritePagingProductsFavoritePagingProductsClosure1x1x1x3x1(
    private val onAction: (FavoritesAction) -> Unit,
) : (Product, Boolean, FavoritesInputType) -> Unit {
    /**
     * checked is never read, so toggling on and toggling off send the same action, with the last
     * argument fixed at true.
     */
    override fun invoke(product: Product, checked: Boolean, type: FavoritesInputType) {
        onAction(
            FavoritesAction.ToggleFavorites(
                product.id,
                ProductSource.Favourites,
                type,
                true
            )
        )
    }
}

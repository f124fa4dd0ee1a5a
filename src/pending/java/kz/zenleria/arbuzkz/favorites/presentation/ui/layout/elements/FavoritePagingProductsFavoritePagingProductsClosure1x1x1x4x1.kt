/*
 * Forwards a changed amount for a product to onAction as an UpdateProduct action tagged with the
 * favourites source.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements

import kz.zenleria.arbuzkz.favorites.presentation.entity.FavoritesAction
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource

private class FavoritePagingProductsFavoritePagingProductsClosure1x1x1x4x1(
    private val onAction: (FavoritesAction) -> Unit
) : (Product, Double) -> Unit {
    /**
     * The whole product is passed, not just its id, and the amount goes through as is, so 2.5
     * stays 2.5.
     */
    override fun invoke(product: Product, amount: Double) {
        onAction(
            FavoritesAction.UpdateProduct(
                product,
                amount,
                ProductSource.Favourites
            )
        )
    }

}

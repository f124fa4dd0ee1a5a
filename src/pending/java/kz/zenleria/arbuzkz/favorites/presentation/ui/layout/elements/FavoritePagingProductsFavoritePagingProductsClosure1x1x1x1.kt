/*
 * Holds one product and returns it unchanged on every call.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements

import kz.zenleria.arbuzkz.product.entity.Product

private class FavoritePagingProductsFavoritePagingProductsClosure1x1x1x1(private val product: Product) : () -> Product {
    override fun invoke(): Product {
        return product
    }
}

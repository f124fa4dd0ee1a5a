/*
 * Adapts a key function that takes an index and a product to one that takes the index alone.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements

import kz.zenleria.arbuzkz.product.entity.Product

class FavoritePagingProductsFavoritePagingProductsLambdaInlinedItemsIndexedDefaultClosure6x1(
    private val key: (Int, Product) -> Any,
    private val items: List<Product>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An index outside 0 until items.size throws.
        return key(index, items[index])
    }
}

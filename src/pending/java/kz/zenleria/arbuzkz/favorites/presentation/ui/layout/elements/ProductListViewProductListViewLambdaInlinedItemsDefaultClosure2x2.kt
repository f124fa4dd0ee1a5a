/*
 * Turns a key function over products into one over grid indexes by reading the product at each
 * index of items.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements

import kz.zenleria.arbuzkz.product.entity.Product

// Helper function for key lookup
class ProductListViewProductListViewLambdaInlinedItemsDefaultClosure2x2(
    private val key: (Product) -> Any,
    private val items: List<Product>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}

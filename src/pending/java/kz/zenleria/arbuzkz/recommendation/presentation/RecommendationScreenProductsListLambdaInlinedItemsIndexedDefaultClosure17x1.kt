package kz.zenleria.arbuzkz.recommendation.presentation

import kz.zenleria.arbuzkz.product.entity.Product

// Resolves the key for the item at the given index.
class RecommendationScreenProductsListLambdaInlinedItemsIndexedDefaultClosure17x1(
    private val key: (Int, Any?) -> Any,
    private val items: List<Product>,
): Function1<Int, Any> {
    /**
     * Throws IndexOutOfBoundsException if index falls outside items.
     */
    override operator fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}

/*
 * Maps a list index to a key by applying the key function to the product at that index.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import kz.zenleria.arbuzkz.product.entity.Product

class RecommendationProductsDataRecommendationProductsDataLambdaLambdaInlinedItemsDefaultClosure3x2x2(
    private val key: (Product) -> Any,
    private val items: List<Product>,
) : (Int) -> Any {

    /**
     * An out-of-range index throws.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}

package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

/**
 * Resolves the lazy list key for the item at the given index.
 */
class ProductDetailsCategoryProductDetailsCategoryLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure5x4x3x1(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    /**
     * Throws if index is outside items, so it relies on the lazy list asking only for indices
     * below items.size.
     */
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}

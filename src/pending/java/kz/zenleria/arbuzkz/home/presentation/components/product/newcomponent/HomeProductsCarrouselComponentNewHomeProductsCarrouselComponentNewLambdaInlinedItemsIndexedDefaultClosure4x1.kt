package kz.zenleria.arbuzkz.home.presentation.components.product.newcomponent

import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo

// Maps an item index to the key produced for that index and its item.
class HomeProductsCarrouselComponentNewHomeProductsCarrouselComponentNewLambdaInlinedItemsIndexedDefaultClosure4x1(
    private val key: (index: Int, item: ShelfProductInfo) -> Any,
    private val items: List<ShelfProductInfo>,

    ) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException if the index is outside the items list; the key is computed
     * from the item at that index.
     */
    override fun invoke(index: Int): Any {
        val invoke = key(index, items[index])
        return invoke
    }
}

package kz.zenleria.arbuzkz.catalog.presentation.catalog

import kz.zenleria.arbuzkz.product.entity.Product

/** Переходит к деталям товара при нажатии на карточку. */
internal class CatalogFragmentProductListContentClosure1x1x3(
    private val receiver: Any?,
) : (Product) -> Unit {
    /**
     * The receiver must be a CatalogFragment, or the cast throws ClassCastException.
     */
    override fun invoke(product: Product) {
        (receiver as CatalogFragment).navigateToProductDetails(product)
    }
}

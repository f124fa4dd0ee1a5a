/*
 * Passes each product to navigateToProductDetails, casting the untyped receiver on every call, so
 * it must be a CategoryProductsFragment.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import kz.zenleria.arbuzkz.product.entity.Product

internal class CategoryProductsFragmentComposeScreenContentClosure2(
    private val receiver: Any
) : (Product) -> Unit {

    override fun invoke(p: Product) {
        (receiver as CategoryProductsFragment).navigateToProductDetails(
            p,
        )
    }
}

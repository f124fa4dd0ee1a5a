/*
 * Turns a tap on a product card into a navigation action that opens the product details screen for
 * the after-cart recommendation type.
 */
package kz.zenleria.arbuzkz.recommendation.presentation

import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.recommendation.presentation.RecommendationViewModel.RecommendationAction

import unnamed.UiAction

/**
 * Holds the callback and the product of one grid cell. The details arguments use this captured
 * product's id, with ProductSource.Collection as the source.
 */
internal class RecommendationScreenProductsListClosure1x1x1x1(
    private val onAction: (UiAction) -> Unit,
    private val product: Product,
) : Function1<Product, Unit> {
    override fun invoke(it: Product) {
        onAction(
            RecommendationAction.NavigateToProductDetailsScreen(
                ProductDetailsFragment.Args(
                    productId = product.id,
                    source = ProductSource.Collection,
                    recommendationType = RecommendationType.RECOMMENDATION_AFTER_CART,
                )
            )
        )
    }
}

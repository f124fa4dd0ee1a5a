/*
 * Turns a quantity change on a card into an UpdateProduct action for the after-cart
 * recommendations.
 */
package kz.zenleria.arbuzkz.recommendation.presentation

import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.recommendation.presentation.RecommendationViewModel.RecommendationAction

import unnamed.UiAction

internal class RecommendationScreenProductsListClosure1x1x1x4x1(
    private val onAction: (UiAction) -> Unit,
) : Function2<Product, Double, Unit> {
    override fun invoke(
        product: Product,
        quantity: Double,
    ) {
        // The quantity is passed through unchanged as count. It is a Double, so fractional amounts
        // reach the action intact. The source and the recommendation type are fixed for this
        // screen.
        onAction(
            RecommendationAction.UpdateProduct(
                product = product,
                count = quantity,
                source = ProductSource.RecommendationAfterCart,
                recommendationType = RecommendationType.RECOMMENDATION_AFTER_CART,
            )
        )
    }
}

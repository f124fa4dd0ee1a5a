/*
 * Forwards a card's manual quantity input request as a ManualInputEvent that carries the product
 * id and the after-cart recommendation source.
 */
package kz.zenleria.arbuzkz.recommendation.presentation

import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.recommendation.presentation.RecommendationViewModel.RecommendationAction

import unnamed.UiAction

/**
 * It captures no product. The product arrives as the argument on each call.
 */
internal class RecommendationScreenProductsListClosure1x1x1x2x1(private val onAction: (UiAction) -> Unit) :
    Function1<Product, Unit> {
    override fun invoke(it: Product) {
        onAction(
            RecommendationAction.ManualInputEvent(
                it.id,
                ProductSource.RecommendationAfterCart,
            )
        )
    }
}

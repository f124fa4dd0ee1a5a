/*
 * Forwards the card's repeated plus-click event as an OnPlusClickedMoreThan2Times action that
 * carries the product supplied by the card.
 */
package kz.zenleria.arbuzkz.recommendation.presentation

import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.recommendation.presentation.RecommendationViewModel.RecommendationAction

import unnamed.UiAction

internal class RecommendationScreenProductsListClosure1x1x1x5x1(
    private val onAction: (UiAction) -> Unit,
) : Function1<Product, Unit> {
    override fun invoke(it: Product) {
        onAction(RecommendationAction.OnPlusClickedMoreThan2Times(it))
    }
}

/*
 * Turns a card's favorites toggle into a ToggleFavorites action tagged with the after-cart source
 * and recommendation type.
 */
package kz.zenleria.arbuzkz.recommendation.presentation

import kz.zenleria.arbuzkz.analytics.AddToFavoritesInputType
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.view.FavoritesInputType
import kz.zenleria.arbuzkz.recommendation.presentation.RecommendationViewModel.RecommendationAction

import unnamed.UiAction

internal class RecommendationScreenProductsListClosure1x1x1x3x1(
    private val onAction: (UiAction) -> Unit,
) : Function3<Product, Boolean, FavoritesInputType, Unit> {
    override fun invoke(
        product: Product,
        isToggle: Boolean,
        inputType: FavoritesInputType
    ) {
        // The card's FavoritesInputType is converted to the analytics AddToFavoritesInputType
        // through AddToFavoritesInputType.from before it goes into the action. The source and the
        // recommendation type are the same on every call.
        onAction(
            RecommendationAction.ToggleFavorites(
                product = product,
                source = ProductSource.RecommendationAfterCart,
                addToFavoritesInputType = AddToFavoritesInputType.from(inputType),
                recommendationType = RecommendationType.RECOMMENDATION_AFTER_CART,
            )
        )
    }
}

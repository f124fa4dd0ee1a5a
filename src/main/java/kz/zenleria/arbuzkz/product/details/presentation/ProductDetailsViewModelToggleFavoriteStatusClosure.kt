/*
 * Acts as a suspend block that, for a heart input, asks the view model to toggle the favorite
 * state of the given product. The request is tagged with the product details source, the heart
 * input type and the view model's current recommendation type.
 */
package kz.zenleria.arbuzkz.product.details.presentation

import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.analytics.AddToFavoritesInputType
import kz.zenleria.arbuzkz.favorites.domain.usecase.ToggleFavoriteStateUseCase
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.view.FavoritesInputType

internal class ProductDetailsViewModelToggleFavoriteStatusClosure(
    private val inputType: FavoritesInputType,
    private val productId: String,
    private val model: ProductDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (inputType) {
            FavoritesInputType.Heart -> {
                model.toggleFavoriteState(
                    params = ToggleFavoriteStateUseCase.Params(
                        productId = productId,
                        source = ProductSource.ProductDetails,
                        inputType = AddToFavoritesInputType.Heart,
                        recommendationType = model.recommendationType.value,
                    ),
                )
            }
        }
    }
}

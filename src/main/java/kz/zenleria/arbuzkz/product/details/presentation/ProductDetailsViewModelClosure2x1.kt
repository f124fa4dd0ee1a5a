/*
 * Reacts to every favorites emission by resyncing recommendations with favorites; the emitted list
 * itself is not read here.
 */
package kz.zenleria.arbuzkz.product.details.presentation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem

internal class ProductDetailsViewModelClosure2x1(
    private val model: ProductDetailsViewModel
) : FlowCollector<List<FavoriteItem>> {
    override suspend fun emit(value: List<FavoriteItem>) {
        model.syncRecommendationProductsWithFavorites()
    }
}

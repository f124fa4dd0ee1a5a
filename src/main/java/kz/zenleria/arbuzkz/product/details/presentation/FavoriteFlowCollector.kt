/*
 * Turns each favorites list into a flag telling whether it holds an item for model.args.productId,
 * and passes that flag downstream.
 */
package kz.zenleria.arbuzkz.product.details.presentation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem

class FavoriteFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val model: ProductDetailsViewModel,
) : FlowCollector<List<FavoriteItem>> {

    override suspend fun emit(value: List<FavoriteItem>,) {
        // An empty list gives false.
        val isFavorite = value.any { it.productId == model.args.productId }
        collector.emit(isFavorite)
    }
}

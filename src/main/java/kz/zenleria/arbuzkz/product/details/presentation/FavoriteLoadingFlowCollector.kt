/*
 * Turns each favorites list into a flag telling whether the shown product's favorite entry is in
 * the LOADING state, and passes it downstream.
 */
package kz.zenleria.arbuzkz.product.details.presentation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState

class FavoriteLoadingFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val model: ProductDetailsViewModel,
) : FlowCollector<List<FavoriteItem>> {

    override suspend fun emit(value: List<FavoriteItem>,) {
        // Only the first item with a matching id counts; with no match, item is null and false is
        // emitted.
        val item = value.firstOrNull { it.productId == model.args.productId }
        collector.emit(item?.state == FavoriteState.LOADING)
    }
}

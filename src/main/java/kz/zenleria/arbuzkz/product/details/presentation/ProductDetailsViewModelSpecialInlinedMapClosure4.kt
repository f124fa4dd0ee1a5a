package kz.zenleria.arbuzkz.product.details.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem

// Maps the favorites list to whether the shown product is among them.
class ProductDetailsViewModelSpecialInlinedMapClosure4(
    private val upstream: Flow<List<FavoriteItem>>,
    private val model: ProductDetailsViewModel,
) : Flow<Boolean> {

    /**
     * Cold flow: each collect re-collects favorites, emitting one Boolean per list, false for an
     * empty list.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>,) {
        upstream.collect(FavoriteFlowCollector(collector,model))
    }
}

package kz.zenleria.arbuzkz.product.details.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import unnamed.TabState

// Maps the recommendations tab state to its recommendation type, or null while not loaded.
class ProductDetailsViewModelSpecialInlinedMapClosure2(
    private val upstream: Flow<TabState>,
) : Flow<RecommendationType?> {

    /**
     * Cold flow: each collect starts upstream again, emitting one value per tab state, including
     * null for unloaded tabs.
     */
    override suspend fun collect(collector: FlowCollector<RecommendationType?>) {
        upstream.collect(RecommendationTypeFlowCollector(collector))
    }
}

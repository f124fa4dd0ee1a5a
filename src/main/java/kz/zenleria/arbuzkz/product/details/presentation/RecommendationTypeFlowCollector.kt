/*
 * Turns each tab state into the type of the Recommendations it holds and passes that type
 * downstream.
 */
package kz.zenleria.arbuzkz.product.details.presentation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import unnamed.TabState
import kz.zenleria.arbuzkz.product.entity.Recommendations

class RecommendationTypeFlowCollector(
    private val collector: FlowCollector<RecommendationType?>,
) : FlowCollector<TabState> {

    override suspend fun emit(value: TabState,) {
        // A state that is not Success, or a Success that does not hold Recommendations, emits
        // null.
        val type = ((value as? TabState.Success)?.value as? Recommendations)?.type
        collector.emit(type)
    }
}

/*
 * Flow of HybridPolygon built over a nullable source. Each collection collects the source anew and
 * forwards every value through PolygonMapCollector, which replaces null with the default.
 */
package kz.zenleria.arbuzkz.home.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon

class HomeViewModelSpecialInlinedMapClosure(private val source: Flow<HybridPolygon?>) : Flow<HybridPolygon> {
    override suspend fun collect(collector: FlowCollector<HybridPolygon>) {
        source.collect(PolygonMapCollector(collector))
    }
}

/*
 * Collector adapter that passes each upstream value to the wrapped collector, substituting
 * HybridPolygon.defaultValue for null so downstream never receives null.
 */
package kz.zenleria.arbuzkz.home.presentation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon

class PolygonMapCollector(private val collector: FlowCollector<HybridPolygon>) : FlowCollector<HybridPolygon?> {
    override suspend fun emit(value: HybridPolygon?) {
        collector.emit(value ?: HybridPolygon.defaultValue)
    }
}

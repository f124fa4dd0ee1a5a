/*
 * Forwards each emitted hybrid polygon, putting HybridPolygon.defaultValue in place of null so
 * this step never emits null.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon

class BasketViewModelMap7Collector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val polygon = value as HybridPolygon? ?: HybridPolygon.defaultValue
        downstream.emit(polygon)
    }
}

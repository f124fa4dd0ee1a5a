/*
 * Casts each value to DiscountPreferences, converts it with DiscountMapper's map, and emits the
 * resulting Discount downstream.
 */
package kz.zenleria.arbuzkz.home.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.DiscountPreferences
import kz.zenleria.arbuzkz.home.domain.entity.Discount

class MappedFlow1Collector<T>(
    private val collector: FlowCollector<Discount>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other type throws ClassCastException.
        collector.emit(with(DiscountMapper) { (value as DiscountPreferences).map() })
    }
}

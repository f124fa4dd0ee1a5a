/*
 * A collector wrapper that passes a value downstream only when its promocode is neither null nor
 * blank.
 */
package kz.zenleria.arbuzkz.home.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.DiscountPreferences

class FilteredFlow1Collector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    // Настройки без промокода дальше не передаются
    override suspend fun emit(value: T) {
        // Values that are not DiscountPreferences throw ClassCastException here.
        if ((value as DiscountPreferences).promocode.isNullOrBlank()) {
            return
        }
        collector.emit(value)
    }
}

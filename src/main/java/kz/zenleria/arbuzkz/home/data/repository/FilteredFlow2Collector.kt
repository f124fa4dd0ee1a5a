/*
 * A collector wrapper that drops values whose promocode is null, empty or whitespace, and emits
 * the rest unchanged.
 */
package kz.zenleria.arbuzkz.home.data.repository

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.DiscountPreferences

class FilteredFlow2Collector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {

        // A value of any other type fails this cast.
        if ((value as DiscountPreferences).promocode.isNullOrBlank()) {
            return

        }
        collector.emit(value)
    }

}

/*
 * Takes each User, maps its store with StoreMapper and emits the name of the mapped store's
 * currency downstream.
 */
package kz.zenleria.arbuzkz.basket.data

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.store.data.StoreMapper

class CurrencyNameCollector<T>(
    private val downstream: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a User fails this cast with ClassCastException.
        val stats = with(StoreMapper) { (value as User).store.map() }.currency.name
        downstream.emit(stats)
    }
}

/*
 * Emits each incoming list's size, so an empty list gives 0; non-lists fail the cast.
 */
package kz.zenleria.arbuzkz.main

import kotlinx.coroutines.flow.FlowCollector

class ItemsCountCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {

    override suspend fun emit(state: T) {
        collector.emit((state as List<*>).size)
    }
}

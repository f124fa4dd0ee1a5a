/*
 * Passes each Boolean downstream negated, so true becomes false and false becomes true.
 */
package kz.zenleria.arbuzkz.welcome.data

import kotlinx.coroutines.flow.FlowCollector

class InvertedCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) = downstream.emit(!value)
}

/*
 * Forwards the id of each upstream User to the wrapped String collector.
 */
package kz.zenleria.arbuzkz.profile.details.presentation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User

class IdFlowCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be a User, or the cast throws.
        collector.emit((value as User).id)
    }
}

/*
 * Forwards each incoming User's raw birth-date string, without parsing it, to a downstream String
 * collector in arrival order.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.User
import kotlinx.coroutines.flow.FlowCollector

class TabBarViewModelMap9Collector(private val collector: FlowCollector<String>) : FlowCollector<User> {
    override suspend fun emit(it: User) {
        val dateOfBirth = it.dateOfBirth
        collector.emit(dateOfBirth)
    }
}

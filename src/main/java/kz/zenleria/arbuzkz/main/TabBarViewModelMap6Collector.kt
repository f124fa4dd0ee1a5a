/*
 * Forwards each incoming User's name to a downstream String collector, one emission per user, in
 * arrival order.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.User
import kotlinx.coroutines.flow.FlowCollector

class TabBarViewModelMap6Collector(private val collector: FlowCollector<String>) : FlowCollector<User> {
    override suspend fun emit(it: User) {
        val name = it.name
        collector.emit(name)
    }
}

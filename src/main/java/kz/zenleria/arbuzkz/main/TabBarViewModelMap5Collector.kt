/*
 * Wraps a downstream Boolean collector so that each incoming User becomes its authorization flag,
 * forwarded in arrival order.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.user.domain.isAuthorized
import kotlinx.coroutines.flow.FlowCollector

class TabBarViewModelMap5Collector(private val collector: FlowCollector<Boolean>) : FlowCollector<User> {
    override suspend fun emit(it: User) {
        val authorized = it.isAuthorized()
        collector.emit(authorized)
    }
}

/*
 * Forwards each incoming User's address count, unchanged, to a downstream Int collector as each
 * user arrives.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.User
import kotlinx.coroutines.flow.FlowCollector

class TabBarViewModelMap8Collector(private val collector: FlowCollector<Int>) : FlowCollector<User> {
    override suspend fun emit(it: User) {
        val addressesCount = it.addressesCount
        collector.emit(addressesCount)
    }
}

/*
 * Turns a flow of User values into a flow of their id strings: collecting wraps the downstream
 * collector so each user from source yields one id, in order, with repeated ids emitted again.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kz.zenleria.arbuzkz.User

class BasketViewModelSpecialInlinedMapClosure10(val source: Flow<User>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        return source.collect(Collector(collector))
    }

    class Collector(val collector: FlowCollector<String>) : FlowCollector<User> {
        override suspend fun emit(value: User) {
            return collector.emit(value.id)
        }
    }
}

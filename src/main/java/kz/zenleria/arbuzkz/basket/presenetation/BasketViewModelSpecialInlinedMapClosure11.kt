/*
 * Turns a flow of User values into a flow of booleans from isAuthorized: collecting wraps the
 * downstream collector so each user from source yields exactly one boolean, in order, with
 * repeated results emitted again.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.user.domain.isAuthorized

class BasketViewModelSpecialInlinedMapClosure11(val source: Flow<User>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return source.collect(Collector(collector))
    }

    class Collector(val collector: FlowCollector<Boolean>) : FlowCollector<User> {
        override suspend fun emit(value: User) {
            return collector.emit(value.isAuthorized())
        }
    }
}

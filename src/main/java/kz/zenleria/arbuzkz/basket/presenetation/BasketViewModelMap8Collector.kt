/*
 * Reduces each emitted user to its isFriend() result; a null or non-User value makes the cast
 * throw.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.user.domain.isFriend

class BasketViewModelMap8Collector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val isFriend = (value as User).isFriend()
        downstream.emit(isFriend)
    }
}

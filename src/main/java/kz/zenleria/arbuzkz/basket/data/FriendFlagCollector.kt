/*
 * Emits the isFriend result of each upstream value downstream. A value that is not a User fails
 * the cast.
 */
package kz.zenleria.arbuzkz.basket.data

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.user.domain.isFriend

class FriendFlagCollector<T>(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit((value as User).isFriend())
}
